/*
 * Runs a full-screen start screen that shows a banner ad, checks connectivity and, when online,
 * fills nine static video lists from bundled JSON asset files before letting the user open
 * MainActivity. Each Get_Data_For_Tab_N method reads one asset named by a string resource and
 * turns every entry of its "items" array into an ItemDetails holding a thumbnail URL, title,
 * formatted view count and id. Each loader also adds its first entry's thumbnail to the shared
 * item list. Get_Data_For_Tab_1 empties item first, so the loaders must run in order 1 to 9, after
 * which SliderLoader copies item into the image slider, giving at most one slide per tab in tab
 * order. When offline, an alert offers to recreate the activity or to finish it.
 */
package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.applovin.mediation.ads.MaxAdView;
import com.google.firebase.database.DatabaseReference;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.leo.simplearcloader.SimpleArcLoader;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.mypreference.AppPreferences;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class clsstart extends AppCompatActivity {

    /**
     * Holds the offline alert so onDestroy can cancel it if it is still showing when the activity
     * goes away.
     */
    Dialog dialog;
    public AppPreferences appPreferences;

    public int Local_database_version;
    /**
     * Loading indicator shown in onCreate before the tab loads; only Get_Data_For_Tab_9 dismisses
     * it.
     */
    SimpleArcDialog mDialog;

    private DatabaseReference vDatabase;
    private DatabaseReference vDatabase_Data;

    private String DataApikey;


    LinearLayout linear_recent_header, linear_recent_recycler;

    RequestQueue reqqueue1, reqqueue2, reqqueue3, reqqueue4, reqqueue5, reqqueue6, reqqueue7, reqqueue8, reqqueue9;
    String TabName1 = "one", TabName2 = "two", TabName3 = "three", TabName4 = "four", TabName5 = "five", TabName6 = "six", TabName7 = "seven", TabName8 = "eight", TabName9 = "nine";

    ArrayList<ItemDetails> storyList = new ArrayList<>();
    /**
     * Public and static, so the lists stay reachable without a reference to this activity; each
     * Get_Data_For_Tab_N replaces its list with a new one on every load instead of appending to
     * the old one.
     */
    public static ArrayList videoList1,videoList2,videoList3,videoList4,videoList5,videoList6,videoList7,videoList8,videoList9,recent_played_videoList;
    Button btnwatchvideo;

    /**
     * Slide sources collected by the tab loaders: Get_Data_For_Tab_1 clears it, then each loader
     * adds at most one entry, so a full online start leaves up to nine items, one per tab whose
     * file has at least one parsed entry.
     */
    ArrayList<SliderItem> item;
    SliderView sliderView;
    private SliderAdapterMainPage adapter;

    /**
     * Kept as a field so onDestroy can destroy the ad view; it stays null only if
     * CreateBannerAd_Max has not run.
     */
    MaxAdView max_adview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_opener);

        DataApikey = getString(R.string.apikey);

        item = new ArrayList<>();
        // The banner is created before the connectivity check, so it is present on both the
        // offline and the online path.
        CreateBannerAd_Max();

        // Offline path: only the alert is shown, the start button gets no listener and no video
        // lists are built, so the static lists keep whatever they held before (possibly null).
        if (!(checkInternet.isInternetAvailable(clsstart.this))) {
            ShowMessage();
        } else {
            ArcConfiguration configuration = new ArcConfiguration(this);
            configuration.setLoaderStyle(SimpleArcLoader.STYLE.COMPLETE_ARC);
            configuration.setText("Please wait..");
            mDialog = new SimpleArcDialog(this);
            mDialog.setConfiguration(configuration);
            // The asset reads below run synchronously on this thread, so the dialog is shown and
            // then dismissed by Get_Data_For_Tab_9 before onCreate returns.
            mDialog.show();

            btnwatchvideo = findViewById(R.id.nbtnstartvideo);
            btnwatchvideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(clsstart.this,MainActivity.class);
                    startActivity(intent);
                }
            });

            // Order matters: tab 1 clears item and each later loader appends its first thumbnail,
            // so slide order follows tab order 1 through 9.
            Get_Data_For_Tab_1();
            Get_Data_For_Tab_2();
            Get_Data_For_Tab_3();
            Get_Data_For_Tab_4();
            Get_Data_For_Tab_5();
            Get_Data_For_Tab_6();
            Get_Data_For_Tab_7();
            Get_Data_For_Tab_8();
            Get_Data_For_Tab_9();

            // Must run after all nine loaders, because it copies item into the adapter only once
            // and later additions to item would not reach the slider.
            SliderLoader();
        }
    }

    /**
     * Builds a fresh adapter, copies every collected SliderItem into it, and starts auto-cycling;
     * with an empty item list the slider starts with no slides.
     */
    private void SliderLoader() {
        sliderView = findViewById(R.id.imageSlider);
        adapter = new SliderAdapterMainPage(this);
        sliderView.setSliderAdapter(adapter);
        if (item.size()>0) {
            for (SliderItem smp: item) {
                adapter.addItem(smp);
            }
        }
        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        // Selected and unselected indicator colors are both white, so only the worm animation
        // marks the current slide.
        sliderView.setIndicatorUnselectedColor(Color.WHITE);
        // Slides advance every 3 seconds; BACK_AND_FORTH means that after the last slide the
        // slider runs back toward the first instead of wrapping around.
        sliderView.setScrollTimeInSec(3);
        sliderView.setAutoCycle(true);
        sliderView.startAutoCycle();
    }

    /**
     * Non-cancelable, so the user must pick Try Again or Exit; back or an outside touch cannot
     * dismiss it.
     */
    private void ShowMessage() {
        AlertDialog.Builder messagedialog = new AlertDialog.Builder(this);
        messagedialog.setTitle("Check Your Internet Connection");
        messagedialog.setCancelable(false);
        messagedialog.setMessage("It seem you don't have active Internet connection,Make sure Wi-Fi/Mobile Data is turned on.Try Again.");
        messagedialog.setNegativeButton("Try Again", new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Restart recreates the activity, which runs onCreate again and repeats
                        // the connectivity check from the start; any exception from it is
                        // swallowed and the dialog simply closes.
                        try {
                            Restart();
                        } catch (Exception e) {
                        }
                    }
                });
        messagedialog.setPositiveButton("Exit", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        // Stored in the field rather than a local so onDestroy can cancel it.
        dialog = messagedialog.create();
        dialog.show();

    }

    /**
     * recreate() destroys this instance and builds a new one, so onDestroy runs and cancels the
     * alert and destroys the ad view before the new onCreate.
     */
    public void Restart() {
        recreate();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling a still-showing dialog here avoids leaking its window once the activity is
        // gone.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        // Releases the ad view's resources; the null check covers a destroy that happens before
        // the banner was created.
        if(max_adview != null) {
            max_adview.destroy();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Replaces the default back behavior with a confirmation: "Yes" finishes the activity, and
     * "No" has no listener, so it only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.icon)
                .setTitle("Go Back")
                .setMessage("Are You Sure You Want To Exit From This Page ?")
                .setPositiveButton("Yes", (dialog, which) -> finish()).setNegativeButton("No", null).show();
    }
    /**
     * Creates the banner with the ad unit id from string resources, sizes it to full width and the
     * banner_height dimension, adds it to the adscontainer view, then requests an ad.
     */
    private void CreateBannerAd_Max() {
        max_adview = new MaxAdView(getResources().getString(R.string.max_banner),this);
        int height = getResources().getDimensionPixelSize(R.dimen.banner_height);
        max_adview.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        ViewGroup adcontainer = findViewById(R.id.adscontainer);
        adcontainer.addView(max_adview);
        max_adview.loadAd();
        // Raises the container above its siblings so other views in the layout do not cover the
        // banner.
        adcontainer.bringToFront();
    }

    /**
     * Returns the whole asset decoded as UTF-8, or null when opening or reading it throws
     * IOException; callers pass that result straight to JSONObject.
     */
    public String readJSONFromAsset(String file) {
        String json;
        try {
            InputStream is = getBaseContext().getAssets().open(file);
            // The buffer is sized from available() and filled with a single read, so the result is
            // the whole file only when the stream reports its full length up front.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }



    /**
     * Expects an object whose "items" array holds entries with "id", "snippet.title" and
     * "statistics.viewCount"; a missing key throws JSONException, which stops the loop and leaves
     * videoList1 with the entries parsed so far.
     */
    public void Get_Data_For_Tab_1() {
        // Empties the shared slide list so a repeated load does not keep slides from an earlier
        // run; tab 1 is the only loader that clears it.
        if (item != null && item.size()>=0) {
            item.clear();
        }
        String fileName = getString(R.string.tab_1_File);
        String jsonString = readJSONFromAsset(fileName);
        videoList1 = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(jsonString);
            JSONArray jsonArray = json.getJSONArray("items");
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject videoObject = jsonArray.getJSONObject(i);
                JSONObject videoSnippet = videoObject.getJSONObject("snippet");
                JSONObject videoStatistics = videoObject.getJSONObject("statistics");
                String views = videoStatistics.getString("viewCount");
                String videoTitle = videoSnippet.getString("title");
                String videoId = videoObject.getString("id");
                // The thumbnail URL is built from the video id alone, e.g. id "abc" gives a path
                // ending in /vi/abc/mqdefault.jpg; no thumbnail field is read from the JSON.
                String videoThumbnails = "https://i.ytimg.com/vi/" + videoId + "/mqdefault.jpg";

                // Only entry 0 feeds the slider, so an empty "items" array adds no slide for this
                // tab.
                if (i==0) {
                    SliderItem sliderItem = new SliderItem();
                    sliderItem.setStrImageUrl(videoThumbnails);
                    item.add(sliderItem);
                }

                // viewCount is read as a string and parsed to int before formatting with the views
                // string resource, e.g. "1234" becomes 1234 and is inserted into that format.
                videoList1.add(new ItemDetails(videoThumbnails, videoTitle, String.format(getString(R.string.views), Integer.parseInt(views)), videoId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same parsing as Get_Data_For_Tab_1 but fills videoList2 and does not clear item, so its
     * first thumbnail lands after tab 1's slide.
     */
    public void Get_Data_For_Tab_2() {
        String fileName = getString(R.string.tab_2_File);
        String jsonString = readJSONFromAsset(fileName);
        videoList2 = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(jsonString);
            JSONArray jsonArray = json.getJSONArray("items");
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject videoObject = jsonArray.getJSONObject(i);
                JSONObject videoSnippet = videoObject.getJSONObject("snippet");
                JSONObject videoStatistics = videoObject.getJSONObject("statistics");
                String views = videoStatistics.getString("viewCount");
                String videoTitle = videoSnippet.getString("title");
                String videoId = videoObject.getString("id");
                String videoThumbnails = "https://i.ytimg.com/vi/" + videoId + "/mqdefault.jpg";

                if (i==0) {
                    SliderItem sliderItem = new SliderItem();
                    sliderItem.setStrImageUrl(videoThumbnails);
                    item.add(sliderItem);
                }

                videoList2.add(new ItemDetails(videoThumbnails, videoTitle, String.format(getString(R.string.views), Integer.parseInt(views)), videoId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Fills videoList3 from the tab_3_File asset and appends its first thumbnail to item after the
     * earlier tabs' slides.
     */
    public void Get_Data_For_Tab_3() {
        String fileName = getString(R.string.tab_3_File);
        String jsonString = readJSONFromAsset(fileName);
        videoList3 = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(jsonString);
            JSONArray jsonArray = json.getJSONArray("items");
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject videoObject = jsonArray.getJSONObject(i);
                JSONObject videoSnippet = videoObject.getJSONObject("snippet");
                JSONObject videoStatistics = videoObject.getJSONObject("statistics");
                String views = videoStatistics.getString("viewCount");
                String videoTitle = videoSnippet.getString("title");
                String videoId = videoObject.getString("id");
                String videoThumbnails = "https://i.ytimg.com/vi/" + videoId + "/mqdefault.jpg";

                if (i==0) {
                    SliderItem sliderItem = new SliderItem();
                    sliderItem.setStrImageUrl(videoThumbnails);
                    item.add(sliderItem);
                }

                videoList3.add(new ItemDetails(videoThumbnails, videoTitle, String.format(getString(R.string.views), Integer.parseInt(views)), videoId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Fills videoList4 from the tab_4_File asset; the list is replaced before parsing, so a
     * JSONException at entry n leaves entries 0 to n-1.
     */
    public void Get_Data_For_Tab_4() {
        String fileName = getString(R.string.tab_4_File);
        String jsonString = readJSONFromAsset(fileName);
        videoList4 = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(jsonString);
            JSONArray jsonArray = json.getJSONArray("items");
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject videoObject = jsonArray.getJSONObject(i);
                JSONObject videoSnippet = videoObject.getJSONObject("snippet");
                JSONObject videoStatistics = videoObject.getJSONObject("statistics");
                String views = videoStatistics.getString("viewCount");
                String videoTitle = videoSnippet.getString("title");
                String videoId = videoObject.getString("id");
                String videoThumbnails = "https://i.ytimg.com/vi/" + videoId + "/mqdefault.jpg";

                if (i==0) {
                    SliderItem sliderItem = new SliderItem();
                    sliderItem.setStrImageUrl(videoThumbnails);
                    item.add(sliderItem);
                }

                videoList4.add(new ItemDetails(videoThumbnails, videoTitle, String.format(getString(R.string.views), Integer.parseInt(views)), videoId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Fills videoList5 from the tab_5_File asset and adds its first thumbnail as the fifth
     * candidate slide.
     */
    public void Get_Data_For_Tab_5() {
        String fileName = getString(R.string.tab_5_File);
        String jsonString = readJSONFromAsset(fileName);
        videoList5 = new ArrayList<>();

        try {
            JSONObject json = new JSONObject(jsonString);
            JSONArray jsonArray = json.getJSONArray("items");
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject videoObject = jsonArray.getJSONObject(i);
                JSONObject videoSnippet = videoObject.getJSONObject("snippet");
                JSONObject videoStatistics = videoObject.getJSONObject("statistics");
                String views = videoStatistics.getString("viewCount");
                String videoTitle = videoSnippet.getString("title");
                String videoId = videoObject.getString("id");
                String videoThumbnails = "https://i.ytimg.com/vi/" + videoId + "/mqdefault.jpg";

                if (i==0) {
                    SliderItem sliderItem = new SliderItem();
                    sliderItem.setStrImageUrl(videoThumbnails);
                    item.add(sliderItem);
                }

                videoList5.add(new ItemDetails(videoThumbnails, videoTitle, String.format(getString(R.string.views), Integer.parseInt(views)), videoId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Fills videoList6 from the tab_6_File asset using the same per-entry fields and URL rule as
     * the other tabs.
     */
    public void Get_Data_For_Tab_6() {
        String fileName = getString(R.string.tab_6_File);
        String jsonString = readJSONFromAsset(fileName);
        videoList6 = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(jsonString);
            JSONArray jsonArray = json.getJSONArray("items");
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject videoObject = jsonArray.getJSONObject(i);
                JSONObject videoSnippet = videoObject.getJSONObject("snippet");
                JSONObject videoStatistics = videoObject.getJSONObject("statistics");
                String views = videoStatistics.getString("viewCount");
                String videoTitle = videoSnippet.getString("title");
                String videoId = videoObject.getString("id");
                String videoThumbnails = "https://i.ytimg.com/vi/" + videoId + "/mqdefault.jpg";

                if (i==0) {
                    SliderItem sliderItem = new SliderItem();
                    sliderItem.setStrImageUrl(videoThumbnails);
                    item.add(sliderItem);
                }

                videoList6.add(new ItemDetails(videoThumbnails, videoTitle, String.format(getString(R.string.views), Integer.parseInt(views)), videoId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Fills videoList7 from the tab_7_File asset; its first thumbnail joins item only if entry 0
     * parses fully.
     */
    public void Get_Data_For_Tab_7() {
        String fileName = getString(R.string.tab_7_File);
        String jsonString = readJSONFromAsset(fileName);
        videoList7 = new ArrayList<>();

        try {
            JSONObject json = new JSONObject(jsonString);
            JSONArray jsonArray = json.getJSONArray("items");
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject videoObject = jsonArray.getJSONObject(i);
                JSONObject videoSnippet = videoObject.getJSONObject("snippet");
                JSONObject videoStatistics = videoObject.getJSONObject("statistics");
                String views = videoStatistics.getString("viewCount");
                String videoTitle = videoSnippet.getString("title");
                String videoId = videoObject.getString("id");
                String videoThumbnails = "https://i.ytimg.com/vi/" + videoId + "/mqdefault.jpg";

                if (i==0) {
                    SliderItem sliderItem = new SliderItem();
                    sliderItem.setStrImageUrl(videoThumbnails);
                    item.add(sliderItem);
                }

                videoList7.add(new ItemDetails(videoThumbnails, videoTitle, String.format(getString(R.string.views), Integer.parseInt(views)), videoId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Fills videoList8 from the tab_8_File asset and appends its first thumbnail to item.
     */
    public void Get_Data_For_Tab_8() {
        String fileName = getString(R.string.tab_8_File);
        String jsonString = readJSONFromAsset(fileName);
        videoList8 = new ArrayList<>();

        try {
            JSONObject json = new JSONObject(jsonString);
            JSONArray jsonArray = json.getJSONArray("items");
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject videoObject = jsonArray.getJSONObject(i);
                JSONObject videoSnippet = videoObject.getJSONObject("snippet");
                JSONObject videoStatistics = videoObject.getJSONObject("statistics");
                String views = videoStatistics.getString("viewCount");
                String videoTitle = videoSnippet.getString("title");
                String videoId = videoObject.getString("id");
                String videoThumbnails = "https://i.ytimg.com/vi/" + videoId + "/mqdefault.jpg";

                if (i==0) {
                    SliderItem sliderItem = new SliderItem();
                    sliderItem.setStrImageUrl(videoThumbnails);
                    item.add(sliderItem);
                }

                videoList8.add(new ItemDetails(videoThumbnails, videoTitle, String.format(getString(R.string.views), Integer.parseInt(views)), videoId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Last loader in the onCreate sequence: besides filling videoList9 it dismisses the loading
     * dialog once its whole array has been parsed.
     */
    public void Get_Data_For_Tab_9() {
        String fileName = getString(R.string.tab_9_File);
        String jsonString = readJSONFromAsset(fileName);
        videoList9 = new ArrayList<>();

        try {
            JSONObject json = new JSONObject(jsonString);
            JSONArray jsonArray = json.getJSONArray("items");
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject videoObject = jsonArray.getJSONObject(i);
                JSONObject videoSnippet = videoObject.getJSONObject("snippet");
                JSONObject videoStatistics = videoObject.getJSONObject("statistics");
                String views = videoStatistics.getString("viewCount");
                String videoTitle = videoSnippet.getString("title");
                String videoId = videoObject.getString("id");
                String videoThumbnails = "https://i.ytimg.com/vi/" + videoId + "/mqdefault.jpg";

                if (i==0) {
                    SliderItem sliderItem = new SliderItem();
                    sliderItem.setStrImageUrl(videoThumbnails);
                    item.add(sliderItem);
                }

                videoList9.add(new ItemDetails(videoThumbnails, videoTitle, String.format(getString(R.string.views), Integer.parseInt(views)), videoId));
            }
            // the last tab has loaded, so the loading dialog can go
            if(mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (JSONException e) {
            // A JSONException in this file jumps straight here, past the dismissal above, so the
            // loading dialog stays up in that case.
            e.printStackTrace();
        }
    }
}
