/*
 * Plays one YouTube video at a time in an iframe-based player view and lists the whole playlist
 * below it, taken from the Ids, Title, Description, Position and arr extras of the launching
 * intent. Static fields hold the current video id, the playlist and the list's backing data, so
 * they keep their values across instances of the activity within the process. The player view
 * calls back once it is ready, and only then are the next and previous buttons wired and the
 * current id loaded. Next, previous and list taps each change PostCounter, load a video through
 * LoadVideo and bump a counter that drives adservice.
 */
package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.mypreference.AppPreferences;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.mypreference.PreferenceManager;

import java.util.ArrayList;

public class youtubeplayer extends AppCompatActivity {
    private static String ID;
    /**
     * Played only when no Ids extra has arrived yet in this process; after that, the last received
     * id stays here.
     */
    private static String VideoId = "gi0nqupQ94E";
    private static String Title = null;
    private static String Description;
    /**
     * Playlist from the arr extra, indexed by PostCounter in NextVideo and PreviousVideo; null
     * until an intent with arr arrives.
     */
    private static ArrayList<? extends ItemDetails> MyVideoList = null;
    Context mContext;
    /**
     * Index of the playing video in MyVideoList and mBottom; set from the Position extra and 0 by
     * default.
     */
    private int PostCounter = 0;
    private TextView topTitle;
    private TextView EnterDescription;
    ImageButton OptionButton;
    private RelativeLayout reltop;
    private RelativeLayout nextthumblayout;
    Dialog dialog;
    private RecyclerView bottomview_recycler;
    private LinearLayout L2Linear;


    private YouTubePlayer iframeYoutubePlayer;
    private YouTubePlayerView youTubePlayerView;
    private ImageView previous;
    private ImageView next;




    /**
     * Backing list for the bottom adapter, refilled from the arr extra in onCreate and shared by
     * every adapter that BindBottomViewList creates.
     */
    private static ArrayList<ItemDetails> mBottom = new ArrayList<>();

    private AppPreferences appPreferences;
    /**
     * Video changes counted since the last reset and passed to adservice; it runs from 1 to 6.
     */
    int videoClickCounter=0;


    private adservice adservice;

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // A VM policy built with no detections replaces any VM policy set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        setContentView(R.layout.mycustomvideoplayer);
        mContext = this;


        // Preferences in the MyRajasthaniGana file back AppPreferences, which stores the recent
        // card saved in BindBottomViewList.
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("MyRajasthaniGana", Context.MODE_PRIVATE);
        PreferenceManager preferenceManager = new PreferenceManager(preferences);
        appPreferences = new AppPreferences(preferenceManager);

        // When offline, only the dialog is shown. No views, player or adservice are set up, and
        // Try Again recreates the activity so this check runs again.
        if (!checkInternet.isInternetAvailable(this)) {
            ShowMessage();
        } else {
            previous = findViewById(R.id.previousvideo);
            next = findViewById(R.id.nextvideo);
            youTubePlayerView =findViewById(R.id.youtube_player_view);
            // The player loads VideoId only in its onReady callback, after the page inside the
            // view has loaded, so the id read from the extras below is the one it plays.
            initYouTubePlayerView();

            nextthumblayout = findViewById(R.id.nbottomlist);
            L2Linear = findViewById(R.id.nL2Linear);
            bottomview_recycler = findViewById(R.id.bottomRecyclerview);
            reltop = findViewById(R.id.toplayout);
            topTitle = findViewById(R.id.title);
            EnterDescription = findViewById(R.id.channel_text_view);


            Intent incomingIntent = getIntent();
            // Position defaults to 0 when missing. It must be a valid index into the arr list,
            // since BindBottomViewList reads mBottom at that index.
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("Ids")) {

                VideoId = incomingIntent.getExtras().getString("Ids");
                Title = incomingIntent.getExtras().getString("Title");
                Description = incomingIntent.getExtras().getString("Description");
                PostCounter = incomingIntent.getExtras().getInt("Position");

            }

            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("arr")) {
                MyVideoList = new ArrayList<ItemDetails>();
                try {

                    MyVideoList = getIntent().getParcelableArrayListExtra("arr");
                    // The clear runs only after the list is read, so if reading throws, the old
                    // entries stay in mBottom. The loop below then appends each playlist item to
                    // mBottom.
                    mBottom.clear();
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }

                for (ItemDetails item : MyVideoList) {
                    mBottom.add(item);
                }
            }

            // Builds the bottom list and saves the item at PostCounter as the recent card.
            BindBottomViewList(PostCounter);
            adservice = new adservice(this, 2);

        }

    }



    private void initYouTubePlayerView() {
        // controls(0) hides the iframe's own controls, so moving between videos goes through the
        // next and previous buttons. ccLoadPolicy(1) shows captions by default.
        final IFramePlayerOptions iFramePlayerOptions = new IFramePlayerOptions.Builder()
                .controls(0)
                .rel(0)
                .ivLoadPolicy(1)
                .ccLoadPolicy(1).build();

        // As a lifecycle observer, the view pauses and releases its player along with the
        // activity.
        getLifecycle().addObserver(youTubePlayerView);
        youTubePlayerView.initialize(new AbstractYouTubePlayerListener() {

            @Override

            public void onReady(@NonNull YouTubePlayer youTubePlayer) {

                // Kept for LoadVideo. It is null until this callback runs, and the buttons are
                // wired only here, so they do nothing before the player is ready.
                iframeYoutubePlayer = youTubePlayer;

                setPlayNextVideoButtonClickListener(youTubePlayer);
                setPlayPreviousVideoButtonClickListener(youTubePlayer);
                // loadOrCueVideo plays at once when the lifecycle is resumed and otherwise only
                // cues the video, starting at 0 seconds.
                YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, getLifecycle(), VideoId, 0f);

            }
        }, true, iFramePlayerOptions);

    }


    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        // Landscape stretches the player to fill its parent, and portrait returns it to its
        // content size. Any other orientation value leaves it unchanged.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Fullscreen
            youTubePlayerView.matchParent();
        } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // NOT Fullscreen mode
            youTubePlayerView.wrapContent();
        }
    }





    private void setPlayNextVideoButtonClickListener(final YouTubePlayer youTubePlayer) {

        next.setOnClickListener(v -> {
            NextVideo();

        });

    }

    private void setPlayPreviousVideoButtonClickListener(final YouTubePlayer youTubePlayer) {
        previous.setOnClickListener(v -> {
            PreviousVideo();

        });
    }

    /**
     * Loads the given id from 0 seconds on the player saved in onReady, so it must be called only
     * after that callback.
     */
    public void LoadVideo(String value) {

        YouTubePlayerUtils.loadOrCueVideo(iframeYoutubePlayer, getLifecycle(), value, 0f);
    }






    // Show Code if Internet Connection is not available
    private void ShowMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Check Your Internet Connection");
        // Not cancelable, so back presses and outside taps don't dismiss it; the user must choose
        // Try Again or Exit.
        builder.setCancelable(false);
        builder.setMessage("It seem you don't have active Internet connection,Make sure Wi-Fi/Mobile Data is turned on.Try Again.");
        builder.setNegativeButton("Try Again", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                try {
                    Restart();
                } catch (Exception e) {
                }
            }
        });
        builder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                youtubeplayer.this.finish();
            }
        });


        dialog = builder.create();
        dialog.show();
    }

    public void Restart() {
        youtubeplayer.this.recreate();
    }


    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The cast relies on the bottom adapter tagging each row view with its ViewHolder.
            final int position = ((RecyclerView.ViewHolder) view.getTag()).getAdapterPosition();
            // A row tapped while the list refreshes has no position, and the tap is ignored.
            if (position == RecyclerView.NO_POSITION) return;
            // Unlike NextVideo and PreviousVideo, a tap neither rebuilds the list nor saves a
            // recent card. It only loads the video and moves PostCounter, so next and previous
            // continue from the tapped row.
            VideoId = mBottom.get(position).getVid();
            LoadVideo(VideoId);
            PostCounter = position;
            update_Ads_Counter();
            // Scrolling to position + 1 brings the row after the tapped one into view.
            bottomview_recycler.scrollToPosition(position + 1);
        }
    };




    @SuppressLint("SuspiciousIndentation")
    private void BindBottomViewList(int position) {
        if (bottomview_recycler != null) {
            bottomview_adapter bottomviewadapterobj = new bottomview_adapter(this.getApplicationContext(), mBottom);
            bottomview_recycler.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
            bottomview_recycler.setAdapter(bottomviewadapterobj);

            bottomviewadapterobj.setOnItemClickListener(onItemClickListener);
            bottomview_recycler.scrollToPosition(position + 1);


                appPreferences.saveRecentCard(mBottom.get(position));

        }
    }




    public void onBackPressed() {

        // In landscape, back only returns to portrait and makes the description, buttons, list and
        // title visible again; the activity stays open.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            EnterDescription.setVisibility(View.VISIBLE);
            next.setVisibility(View.VISIBLE);
            previous.setVisibility(View.VISIBLE);


            nextthumblayout.setVisibility(View.VISIBLE);
            bottomview_recycler.setVisibility(View.VISIBLE);
            L2Linear.setVisibility(View.VISIBLE);
            reltop.setVisibility(View.VISIBLE);
            topTitle.setVisibility(View.VISIBLE);

        }
        else {

            // In portrait, back asks for confirmation. Yes shows the back ad before finishing, and
            // No just closes the dialog.
            new AlertDialog.Builder(this)
                    .setIcon(R.drawable.icon)
                    .setTitle("Go Back")

                    .setMessage("Are you sure you want to exit from this page ?")

                    .setPositiveButton("Yes", (dialog, which) -> {

                        adservice.ShowStartAppAdBack();

                        youtubeplayer.this.finish();
                    })
                    .setNegativeButton("No", null)
                    .show();
        }

    }


    public void onStop() {
        super.onStop();
        // Writes the state into this activity's own intent under keys ending in 1, which are
        // separate from the keys onCreate reads.
        getIntent().putExtra("Ids1", VideoId);
        getIntent().putExtra("Title1", Title);
        getIntent().putExtra("Description1", Description);
        getIntent().putExtra("Position1", PostCounter);
        getIntent().putParcelableArrayListExtra("arr1", MyVideoList);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // adservice is null when onCreate took the offline branch.
        if (adservice != null) {
            adservice.destroy();
        }
        super.onDestroy();
    }


    /**
     * Needs a non-empty MyVideoList. Before the last item it advances one step and shows previous;
     * at the last item it hides next and wraps to 0. For example, with 3 items and PostCounter at
     * 2, next is hidden and item 0 loads. Next then stays hidden until PreviousVideo shows it
     * again.
     */
    void NextVideo() {
        if (PostCounter < MyVideoList.size() - 1) {
            PostCounter++;
            VideoId = MyVideoList.get(PostCounter).getVid();
            LoadVideo(VideoId);
            BindBottomViewList(PostCounter);
            previous.setVisibility(View.VISIBLE);
        } else {
            if (PostCounter == MyVideoList.size() - 1) {
                next.setVisibility(View.INVISIBLE);
            }
            PostCounter = 0;
            VideoId = MyVideoList.get(PostCounter).getVid();
            LoadVideo(VideoId);
            BindBottomViewList(PostCounter);

        }

            update_Ads_Counter();

    }

    /**
     * Always shows next again. At index 0 it hides previous and reloads item 0; above 0 it steps
     * back one, so 2 becomes 1.
     */
    void PreviousVideo() {
        next.setVisibility(View.VISIBLE);
        if (PostCounter > 0) {
            PostCounter--;
            VideoId = MyVideoList.get(PostCounter).getVid();
            LoadVideo(VideoId);
            BindBottomViewList(PostCounter);
        } else {
            previous.setVisibility(View.INVISIBLE);
            PostCounter = 0;
            VideoId = MyVideoList.get(PostCounter).getVid();
            LoadVideo(VideoId);
            BindBottomViewList(PostCounter);

        }
        update_Ads_Counter();

    }




    /**
     * The counter is passed to adservice before the reset, so adservice sees 1 through 6 and then
     * starts at 1 again: the sixth change passes 6, and the seventh passes 1.
     */
    private void update_Ads_Counter() {

        videoClickCounter += 1;

        adservice.load_And_Show_Ads(videoClickCounter);
        if (videoClickCounter == 6) {
            videoClickCounter = 0;

        }


    }


}
