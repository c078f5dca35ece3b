/*
 * Holds one video's thumbnail URL, title, view count and video id, all as strings. It is
 * Parcelable so that whole lists can travel in intent extras to the player. toString returns JSON
 * text produced by GsonUtils.
 */
package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.mypreference.GsonUtils;

public class ItemDetails implements Parcelable {
    private String nimgurl;
    private String ntitle;
    private String nViewCount;
    private String nVidoId;


    public ItemDetails(String imgurl, String title, String ViewCount, String VidoId) {
        this.nimgurl = imgurl;
        this.ntitle = title;
        this.nViewCount = ViewCount;
        this.nVidoId = VidoId;
    }
    /**
     * Reads the fields in the order id, title, view count, image URL. This must match
     * writeToParcel exactly, or the fields come back swapped without any error.
     */
    public ItemDetails(Parcel p){
        this.nVidoId=p.readString();
        this.ntitle=p.readString();
        this.nViewCount=p.readString();
        this.nimgurl=p.readString();
    }

    public String getImgLink() {
        return nimgurl;
    }

    public void setImgLink(String imgurl) {
        this.nimgurl = imgurl;
    }

    public String getTitle() {
        return ntitle;
    }

    public void setTitle(String title) {
        this.ntitle = title;
    }

    public String getVcount() {
        return nViewCount;
    }

    public void setVcount(String ViewCount) {
        this.nViewCount = ViewCount;
    }

    public String getVid() {
        return nVidoId;
    }

    public void setVid(String VidoId) {
        this.nVidoId = VidoId;
    }

    /**
     * Android uses this to rebuild items from a parcel, for example the "arr" list the player
     * receives.
     */
    public static final Parcelable.Creator<ItemDetails> CREATOR = new Parcelable.Creator<ItemDetails>() {

        public ItemDetails createFromParcel(Parcel in) {
            return new ItemDetails(in);
        }

        public ItemDetails[] newArray(int size) {
            return new ItemDetails[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no contents flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the order the Parcel constructor reads back.
        dest.writeString(nVidoId);
        dest.writeString(ntitle);
        dest.writeString(nViewCount);
        dest.writeString(nimgurl);
    }

    @Override
    public String toString() {
        // Returns JSON text from GsonUtils rather than Object's default text.
        return GsonUtils.convertToJSON(this);
    }
}
