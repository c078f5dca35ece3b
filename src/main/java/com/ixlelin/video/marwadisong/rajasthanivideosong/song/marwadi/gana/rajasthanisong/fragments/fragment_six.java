/*
 * Displays the videos in the shared static clsstart.videoList6 as a single-column RecyclerView,
 * forwarding the constructor's ad service to the adapter. The list is read once, when the view is
 * inflated. If the list is null or empty, a long toast says no record was found and no adapter is
 * set.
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

public class fragment_six extends Fragment {

    private RecyclerView nrecyclerView;

    /**
     * Forwarded to ItemAdapter. Only the one-argument constructor fills it, so it is otherwise
     * null.
     */
    adservice objAd;

    public fragment_six(adservice objAdService) {
        this.objAd = objAdService;

    }

    public fragment_six() {

    }
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_six, container, false);
        nrecyclerView = view.findViewById(R.id.nrecyclerviewmain);
        // The RecyclerView's size does not depend on its contents, so item changes skip
        // re-measuring.
        nrecyclerView.setHasFixedSize(true);
        // A span count of 1 stacks items in one column.
        nrecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),1));


        if (clsstart.videoList6 != null && clsstart.videoList6.size() > 0) {
            ItemAdapter videoAdapter = new ItemAdapter(clsstart.videoList6,
                    getActivity(), clsstart.videoList6,objAd
            );
            nrecyclerView.setAdapter(videoAdapter);


        } else {
            // Taken for a null list and for an empty one alike.
            Toast.makeText(getActivity().getBaseContext(), "No Record Found", Toast.LENGTH_LONG).show();
        }
        return view;

    }
}
