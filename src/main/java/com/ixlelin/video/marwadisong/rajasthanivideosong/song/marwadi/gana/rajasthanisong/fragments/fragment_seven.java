/*
 * Renders the shared static list clsstart.videoList7 in a single-column RecyclerView and gives the
 * adapter the ad service supplied at construction. The list is consulted only when onCreateView
 * builds the view. A null or empty list results in a long toast reporting no record, and the
 * RecyclerView gets no adapter.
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

public class fragment_seven extends Fragment {

    private RecyclerView nrecyclerView;

    /**
     * Ad service passed to ItemAdapter. It is null when the no-argument constructor was used.
     */
    adservice objAd;

    public fragment_seven(adservice objAdService) {
        this.objAd = objAdService;

    }

    public fragment_seven() {

    }
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seven, container, false);
        nrecyclerView = view.findViewById(R.id.nrecyclerviewmain);
        // A fixed size means adapter changes never trigger a re-measure of the RecyclerView
        // itself.
        nrecyclerView.setHasFixedSize(true);
        // One span per row makes the grid a simple vertical list.
        nrecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),1));


        if (clsstart.videoList7 != null && clsstart.videoList7.size() > 0) {
            ItemAdapter videoAdapter = new ItemAdapter(clsstart.videoList7,
                    getActivity(), clsstart.videoList7,objAd
            );
            nrecyclerView.setAdapter(videoAdapter);


        } else {
            // Both a missing list and an empty list end here, leaving the RecyclerView without
            // items.
            Toast.makeText(getActivity().getBaseContext(), "No Record Found", Toast.LENGTH_LONG).show();
        }
        return view;

    }
}
