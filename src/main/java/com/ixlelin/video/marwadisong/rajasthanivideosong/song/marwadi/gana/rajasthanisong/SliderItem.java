/*
 * Holds one slider page's data, which is a caption plus two image sources: a Drawable that
 * SliderAdapterExample reads and a string URL that SliderAdapterMainPage reads. Each field starts
 * null and changes only through its setter.
 */
package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong;

import android.graphics.drawable.Drawable;

public class SliderItem {
    private String description;
    private Drawable imageUrl;
    private String strImageUrl;

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Drawable getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(Drawable imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStrImageUrl() {
        return this.strImageUrl;
    }

    public void setStrImageUrl(String strImageUrl) {
        this.strImageUrl = strImageUrl;
    }
}
