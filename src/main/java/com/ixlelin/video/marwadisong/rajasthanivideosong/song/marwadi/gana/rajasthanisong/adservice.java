/*
 * Shows interstitial ads from the AppLovin MAX and StartApp SDKs, and can open the video player
 * once an ad is finished. The one-argument constructor only starts both SDKs. The two-argument
 * constructor sets up the loading dialog and preloads ads for one screen. show_AdLoader shows the
 * dialog and, 2.5 s later, stores the video details and shows the main MAX ad, falling back to
 * StartApp. After that ad is hidden, fails to display or is missing, youtubeplayer is started.
 * load_And_Show_Ads follows the same dialog-then-ad path without opening the player, and destroy
 * releases whichever MAX ads were created.
 */
package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class adservice {

    /**
     * Secondary MAX interstitial, created only when the two-argument constructor gets backcounter
     * 2.
     */
    private MaxInterstitialAd max_interstitialAd;
    /**
     * Counts consecutive load failures of max_interstitialAd to size the retry delay; a successful
     * load resets it to 0.
     */
    private int retryAttempt;
    /**
     * Set only by the two-argument constructor; every method that shows an ad or starts the player
     * depends on it.
     */
    private Activity myActivity;

    private StartAppAd startApp_Interstitial;
    clsadloader adloader;
    /**
     * Main MAX interstitial, created only for backcounter 1; its listener leads on to the video
     * player.
     */
    private MaxInterstitialAd maxInterstitialAd_Main;
    private int retryAttemptMain;
    /**
     * Sets no fields, so every ad field on an instance built this way stays null.
     */
    adservice(Activity myActivity1)
    {
        AppLovinSdk.getInstance( myActivity1 ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( myActivity1, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        } );

        StartAppSDK.init(myActivity1, myActivity1.getString(R.string.startapp_appId), false);
        StartAppAd.disableSplash();

        // Records the consent choice with the current time as its timestamp.
        StartAppSDK.setUserConsent (myActivity1,
                "pas",
                System.currentTimeMillis(),
                false);

    }

    /**
     * Each MAX ad is null-checked because a given instance creates at most one of the two.
     */
    public void destroy()
    {
        if(max_interstitialAd!=null)
            max_interstitialAd.destroy();
        if(maxInterstitialAd_Main!=null)
            maxInterstitialAd_Main.destroy();
    }

    /**
     * backcounter 1 preloads the main MAX ad and 2 the secondary one. Any other value creates only
     * the dialog and the StartApp object, with nothing loaded.
     */
    adservice(Activity myActivity1,int backcounter)
    {
        myActivity=myActivity1;
        startApp_Interstitial =new StartAppAd(myActivity);
        adloader=new clsadloader(myActivity1);
        if(backcounter==1)
        {
            CreateMaxInterstitialAdMain();
            // Loads only when no StartApp ad is already cached, so a ready ad is not requested
            // again.
            if(!startApp_Interstitial.isReady())
                startApp_Interstitial.loadAd();
        }
        else if(backcounter==2)
        {
            applovin_createInterstitialAd();
            if(!startApp_Interstitial.isReady())
                startApp_Interstitial.loadAd();
        }
    }

    private void CreateMaxInterstitialAdMain() {
        maxInterstitialAd_Main = new MaxInterstitialAd(myActivity.getResources().getString(R.string.max_interstital),myActivity);
        maxInterstitialAd_Main.loadAd();
    }

    private void applovin_createInterstitialAd()
    {
        max_interstitialAd = new MaxInterstitialAd(myActivity.getResources().getString(R.string.max_interstital),myActivity);
        max_interstitialAd.loadAd();
    }

    /**
     * The listener is attached just before showAd, and only when the ad is ready. Otherwise the
     * StartApp fallback runs, which also dismisses the loading dialog.
     */
    public void show_applovin_interstital()
    {
        if(max_interstitialAd!=null && max_interstitialAd.isReady()) {

            max_interstitialAd.setListener(new MaxAdListener() {
                public void onAdHidden(final MaxAd ad) {
                    // Reloads right after the ad closes so the next call finds an ad ready.
                    max_interstitialAd.loadAd();
                }

                @Override
                public void onAdClicked(final MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                    // Interstitial ad failed to load
                    // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)

                    retryAttempt++;
                    // Example: on the third failure in a row, 2^3 = 8 s gives an 8000 ms delay.
                    // The exponent is capped at 6, so from the sixth failure on the delay stays at
                    // 64000 ms.
                    long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            max_interstitialAd.loadAd();
                        }
                    }, delayMillis );
                }

                @Override
                public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                    // Interstitial ad failed to display
                    CloseAdloader();
                }

                @Override
                public void onAdDisplayed(final MaxAd ad) {
                    CloseAdloader();
                }

                @Override
                public void onAdLoaded(final MaxAd ad) {
                    // Reset retry attempt
                    retryAttempt = 0;
                }


            });

            max_interstitialAd.showAd();
        }
        else
        {
            create_And_Show_StartApp_Ad();
        }
    }

    /**
     * The player is not started when the ad is displayed; it waits for onAdHidden, or starts at
     * once through onAdDisplayFailed.
     */
    public void ShowMaxInterstitialAd()
    {
        if(maxInterstitialAd_Main!=null && maxInterstitialAd_Main.isReady()) {

            maxInterstitialAd_Main.setListener(new MaxAdListener() {
                public void onAdHidden(final MaxAd ad) {
                    // Reloads before leaving so this screen has a fresh ad next time.
                    maxInterstitialAd_Main.loadAd();
                    TransferActivity();
                }

                @Override
                public void onAdClicked(final MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                    // Interstitial ad failed to load
                    // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)
                    retryAttemptMain++;
                    long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttemptMain ) ) );

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            maxInterstitialAd_Main.loadAd();
                        }
                    }, delayMillis );
                }

                @Override
                public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                    CloseAdloader();
                    TransferActivity();
                }

                @Override
                public void onAdDisplayed(final MaxAd ad) {
                    CloseAdloader();
                }

                @Override
                public void onAdLoaded(final MaxAd ad) {
                    // Reset retry attempt
                    retryAttemptMain = 0;
                }
            });

            maxInterstitialAd_Main.showAd();
        }
        else
        {
            // The StartApp path also ends in TransferActivity, so the player opens whether or not
            // an ad is available.
            createAndShowStartApp_Main();
        }
    }

    private void CloseAdloader_And_Show_StartApp_Ad()
    {
        CloseAdloader();
        create_And_Show_StartApp_Ad();
    }

    /**
     * When no ad is ready, this call only starts a load and shows nothing.
     */
    public void ShowStartAppAdBack()
    {
        if(startApp_Interstitial.isReady())
            startApp_Interstitial.showAd();
        else
            startApp_Interstitial.loadAd();
    }

    /**
     * The dialog is dismissed on both branches. Unlike createAndShowStartApp_Main, this never
     * opens the player.
     */
    public void create_And_Show_StartApp_Ad()
    {
        if(startApp_Interstitial.isReady()) {
            CloseAdloader();
            startApp_Interstitial.showAd();
        }
        else {
            startApp_Interstitial.loadAd();
            CloseAdloader();
        }
    }

    /**
     * Every outcome ends in TransferActivity: the ad is hidden, the ad is not displayed, or no ad
     * is ready.
     */
    public void createAndShowStartApp_Main()
    {
        if(startApp_Interstitial.isReady()) {
            CloseAdloader();
            startApp_Interstitial.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    CloseAdloader();
                    TransferActivity();
                }

                @Override
                public void adDisplayed(Ad ad) {

                }

                @Override
                public void adClicked(Ad ad) {

                }

                @Override
                public void adNotDisplayed(Ad ad) {
                    CloseAdloader();
                    TransferActivity();
                }
            });
        }
        else {
            CloseAdloader();
            TransferActivity();
        }

    }


    /**
     * Counters other than 3 and 6 do nothing, and no dialog is shown.
     */
    public void load_And_Show_Ads(int counter)
    {
        if(counter==3)//applovin_interstitial
            ActiveProgressDialog(3);
        else if(counter==6)
            ActiveProgressDialog(6);
    }


    protected void ActiveProgressDialog(final int counter) {
        if (adloader != null) {
            adloader.show();
        }
        // Keeps the loading dialog up for 1.5 s before the ad is attempted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (counter == 3) {
                    show_applovin_interstital();
                } else if (counter == 6) {
                    CloseAdloader_And_Show_StartApp_Ad();
                }
            }
        }, 1500L);
    }

    private void CloseAdloader() {
        if (adloader != null) adloader.dismiss();
    }

    /**
     * Video details saved by ShowMaxInterstialAd_First and read by TransferActivity; they must be
     * set before any path that reaches the player.
     */
    String VideoId;
    String VideoTitle;
    int Position;
    String Description;
    ArrayList datalist;


    /**
     * Sends the stored details under the keys "Ids", "Title", "Position", "Description" and "arr".
     * putParcelableArrayListExtra needs every element of datalist to be Parcelable.
     */
    private void  TransferActivity()
    {

        Intent intent=new Intent(myActivity, youtubeplayer.class);
        intent.putExtra("Ids",VideoId);
        intent.putExtra("Title",VideoTitle);
        intent.putExtra("Position",Position);
        intent.putExtra("Description",Description);
        intent.putParcelableArrayListExtra( "arr", datalist);
        myActivity.startActivity(intent);
    }


    private void  ShowMaxInterstialAd_First(String Videoids,String VideoTitle2,int Position2,String desc,ArrayList datalist1)
    {
        VideoId=Videoids;
        VideoTitle=VideoTitle2;
        Position=Position2;
        Description=desc;
        datalist=datalist1;
        ShowMaxInterstitialAd();
    }

    /**
     * Shows the loading dialog, then after 2500 ms passes the captured arguments on to the main ad
     * flow.
     */
    public void show_AdLoader(String videoids, String videoTitle2, int Position2, String Description2, ArrayList datalist2) {
        if (adloader != null) {
            adloader.show();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ShowMaxInterstialAd_First(videoids,videoTitle2,Position2,Description2,datalist2);
            }
        }, 2500L);
    }

}
