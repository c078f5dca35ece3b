/*
 * Shows the user's saved favourite videos in a single-column RecyclerView, or a text in its place
 * when there are none. onCreateView binds both views and builds an AppPreferences reader over the
 * private "MyRajasthaniGana" shared preferences, then calls ReadFromPreferences. onResume calls
 * ReadFromPreferences again, so the list is rebuilt each time the fragment comes back into view.
 * ReadFromPreferences copies each stored ItemDetails into videoListfav, then either attaches a new
 * ItemAdapter or switches to the empty text through showNoFavtText.
 */
package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.ItemAdapter;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.ItemDetails;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.R;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.adservice;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.mypreference.AppPreferences;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.mypreference.PreferenceManager;

import java.util.ArrayList;

public class fragment_favourite extends Fragment {

    private RecyclerView recyclerView;
    private TextView no_favt_text;

    private Context mContecxt;

    private ArrayList<ItemDetails> TrackList = new ArrayList<>();
    private ItemAdapter videoAdapter;
    /**
     * Static, so every instance of this fragment shares it. Each ReadFromPreferences call replaces
     * it with a fresh list.
     */
    private static ArrayList videoListfav = null;
    private AppPreferences appPreferences;

    adservice objAd;

    public fragment_favourite(adservice objAdService) {
        this.objAd = objAdService;

    }

    public fragment_favourite() {

    }
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mContecxt = getContext();
        View view = inflater.inflate(R.layout.fragment_favorite, container, false);
        recyclerView = view.findViewById(R.id.nrecyclerviewmain);
        no_favt_text = view.findViewById(R.id.no_favt_text);

        recyclerView.setHasFixedSize(true);
        SharedPreferences prefs = mContecxt.getSharedPreferences("MyRajasthaniGana", Context.MODE_PRIVATE);
        PreferenceManager myPrefrence = new PreferenceManager(prefs);
        // appPreferences and both views must be set before ReadFromPreferences runs. onResume can
        // rely on this because it follows onCreateView in the fragment lifecycle.
        appPreferences = new AppPreferences(myPrefrence);

        ReadFromPreferences();
        return view;

    }

    /**
     * Rebuilds the list from preferences and sets a new adapter. For example, three stored
     * favourites yield three new ItemDetails and a visible RecyclerView, while a null or empty
     * stored list leaves videoListfav empty and shows the text instead.
     */
    public void ReadFromPreferences(){
        videoListfav = new ArrayList();
        TrackList = appPreferences.getFavouriteCardList();

        if (TrackList != null && TrackList.size() > 0)
        {
            for (ItemDetails objc : TrackList)
            {
                String vid = objc.getVid();
                String title = objc.getTitle();
                String imgLink = objc.getImgLink();
                String viewCount = objc.getVcount();
                // Builds a new object from the stored one's fields. The constructor takes image
                // link, title, view count and video id, in that order.
                ItemDetails video = new ItemDetails(imgLink,title,viewCount,vid);
                videoListfav.add(video);

            }
        }


        if (videoListfav != null && videoListfav.size() > 0) {
            videoAdapter = new ItemAdapter(videoListfav,
                    getActivity(), videoListfav,objAd
            );
            showNoFavtText(false);
            recyclerView.setHasFixedSize(true);
            // The layout manager is set only on this path. When the list is empty the RecyclerView
            // is hidden with GONE, so nothing is laid out.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),1));
            recyclerView.setAdapter(videoAdapter);

        } else {
            showNoFavtText(true);
        }
    }

    /**
     * Swaps which of the two views shows: true shows the text and removes the RecyclerView from
     * layout, false does the reverse.
     */
    private void showNoFavtText(boolean val) {
        if (val) {
            no_favt_text.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            no_favt_text.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResume() {
        // Reloads before super.onResume so that favourites changed elsewhere appear. On first
        // display this repeats the load already done in onCreateView.
        ReadFromPreferences();
        super.onResume();
    }


    @Override
    public void onPause(){
        super.onPause();

    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

}
