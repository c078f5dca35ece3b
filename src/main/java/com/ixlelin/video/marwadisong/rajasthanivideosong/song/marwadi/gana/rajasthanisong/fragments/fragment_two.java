/*
 * Builds a one-column RecyclerView over the static clsstart.videoList2, which is shared with other
 * code, and hands the ad service given at construction on to each ItemAdapter. When the list is
 * null or empty, no adapter is set and a long toast says so, leaving the list blank.
 */
package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.ItemAdapter;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.R;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.adservice;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.clsstart;

/**
 * Shows clsstart.videoList2 as a one-column list. The list is read once, when the view is created.
 */
public class fragment_two extends Fragment {

    private RecyclerView nrecyclerView;

    adservice objAd;

    public fragment_two(adservice objAdService) {
        this.objAd = objAdService;

    }

    /**
     * Android calls this constructor when it recreates the fragment, so objAd then stays null and
     * ItemAdapter receives null.
     */
    public fragment_two() {

    }
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two, container, false);
        nrecyclerView = view.findViewById(R.id.nrecyclerviewmain);
        // This tells the RecyclerView that adapter changes never alter its own size, so it can
        // skip measuring itself again.
        nrecyclerView.setHasFixedSize(true);
        nrecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),1));


        if (clsstart.videoList2 != null && clsstart.videoList2.size() > 0) {
            // The same list goes in as both of ItemAdapter's list arguments.
            ItemAdapter videoAdapter = new ItemAdapter(clsstart.videoList2,
                    getActivity(), clsstart.videoList2,objAd
            );
            nrecyclerView.setAdapter(videoAdapter);


        } else {
            Toast.makeText(getActivity().getBaseContext(), "No Record Found", Toast.LENGTH_LONG).show();
        }
        return view;

    }
}
