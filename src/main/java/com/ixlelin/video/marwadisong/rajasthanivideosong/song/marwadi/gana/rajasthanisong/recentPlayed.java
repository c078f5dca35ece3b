/*
 * Lists the recently played videos stored in the "MyRajasthaniGana" shared preferences, or shows a
 * placeholder text when there are none. ReadFromPreferences runs when the view is created and
 * again on each onResume, so plays recorded while the fragment was away show up. Each stored item
 * is copied into the static videoListfav, and that list is handed to an ItemAdapter together with
 * the ad service passed to the constructor.
 */
package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.mypreference.AppPreferences;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.mypreference.PreferenceManager;

import java.util.ArrayList;

public class recentPlayed extends Fragment {

    AppPreferences appPreferences;
    private RecyclerView recyclerView;
    /**
     * Static and raw-typed. Every ReadFromPreferences call replaces it with a new list.
     */
    public static ArrayList videoListfav;
    ItemAdapter videoAdaptor;
    ArrayList<ItemDetails> storyList = new ArrayList<>();
    TextView no_favt_text;
    Dialog dialog;
    private static Context mContecxt;
    /**
     * Stays null when the no-argument constructor is used, as when the system recreates the
     * fragment, and is passed to the adapter as it is.
     */
    adservice objAd;
    public  recentPlayed() {
    }
    public recentPlayed(adservice objAd)
    {
        this.objAd=objAd;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mContecxt = getContext();
        View view = inflater.inflate(R.layout.fragment_favorite, container, false);
        recyclerView = view.findViewById(R.id.nrecyclerviewmain);
        no_favt_text = view.findViewById(R.id.no_favt_text);

       recyclerView.setHasFixedSize(true);

        ReadFromPreferences();

        return view;
    }


    public void ReadFromPreferences() {
        // Each call builds a fresh AppPreferences over the same preferences file, so values stored
        // elsewhere are picked up on the next read.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("MyRajasthaniGana", Context.MODE_PRIVATE);
        PreferenceManager manager = new PreferenceManager(sharedPreferences);
        appPreferences = new AppPreferences(manager);
        recentPlayed.videoListfav = new ArrayList<ItemDetails>();
        storyList = appPreferences.getRecentCardList();

        if (storyList != null) {
            if (storyList.size() > 0) {
                // Copies the image link, title, view count and id into new ItemDetails objects in
                // stored order. A null or empty stored list adds nothing.
                for (ItemDetails item:storyList)
                {
                    String VideoId = item.getVid();
                    String VideoTittle = item.getTitle();
                    String VideoImage =  item.getImgLink();
                    String Views = item.getVcount();
                    recentPlayed.videoListfav.add(new ItemDetails(VideoImage,VideoTittle,Views,VideoId));

                }
            }
        }

        if (recentPlayed.videoListfav != null) {
            if (recentPlayed.videoListfav.size() > 0) {
                // The same list is passed as both list arguments. An empty list leaves the
                // previous adapter in place and shows the placeholder instead.
                videoAdaptor = new ItemAdapter(recentPlayed.videoListfav, getActivity(),recentPlayed.videoListfav,objAd);
                showNoFavtText(false);
                recyclerView.setHasFixedSize(true);
                // A one-column grid lays the items out as a single vertical list.
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                recyclerView.setAdapter(videoAdaptor);
            } else {
                showNoFavtText(true);
            }
        } else {
            showNoFavtText(true);
        }
    }

    /**
     * Exactly one of the placeholder text and the list is visible at a time.
     */
    private void showNoFavtText(boolean value) {
        no_favt_text.setVisibility(value ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(value ? View.GONE : View.VISIBLE);
    }

    /**
     * Detaching and re-attaching rebuilds the fragment's view, which runs onCreateView and so
     * reads the preferences again.
     */
    public void Restart() {
        getFragmentManager()
                .beginTransaction()
                .detach(this)
                .attach(this)
                .commit();
    }


    private void ShowMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Check Your Connection");
        builder.setCancelable(false);
        builder.setMessage("Make sure Wi-Fi/Mobile Data is turned on.It seem you don't have active internet connection, Then Try Again.");
        builder.setNegativeButton("Try Again", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Restart();
                } catch (Exception em) {
                    System.out.println(em.getMessage());
                }

            }
        });

        builder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onResume() {
        // Rereads so returning to the fragment shows new plays. On first display this repeats the
        // read already done in onCreateView.
        ReadFromPreferences();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Dismissing a showing dialog before destruction keeps its window from outliving the
        // fragment.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        super.onDestroy();
    }


}
