/*
 * Puts the shared static list clsstart.videoList3 into a one-column RecyclerView, with the ad
 * service from the constructor handed to the adapter. The list is checked only at view creation.
 * For a null or empty list, a long "No Record Found" toast is shown and no adapter is attached.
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

public class fragment_three extends Fragment {

    private RecyclerView nrecyclerView;

    /**
     * Ad service given to ItemAdapter. It stays null unless the one-argument constructor set it.
     */
    adservice objAd;

    public fragment_three(adservice objAdService) {
        this.objAd = objAdService;

    }

    public fragment_three() {

    }
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three, container, false);
        nrecyclerView = view.findViewById(R.id.nrecyclerviewmain);
        // Fixed size lets RecyclerView avoid re-measuring itself when adapter data changes.
        nrecyclerView.setHasFixedSize(true);
        // One span gives one item per full-width row.
        nrecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),1));


        if (clsstart.videoList3 != null && clsstart.videoList3.size() > 0) {
            ItemAdapter videoAdapter = new ItemAdapter(clsstart.videoList3,
                    getActivity(), clsstart.videoList3,objAd
            );
            nrecyclerView.setAdapter(videoAdapter);


        } else {
            // Reached when the list is null or holds no items. The RecyclerView is left empty.
            Toast.makeText(getActivity().getBaseContext(), "No Record Found", Toast.LENGTH_LONG).show();
        }
        return view;

    }
}
