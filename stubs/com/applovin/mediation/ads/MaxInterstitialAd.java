// Stand-in for AppLovin MAX's interstitial (an ad service, not served here): no ad is ever ready.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void loadAd() {
    }

    public boolean isReady() {
        return false;
    }

    public void setListener(MaxAdListener listener) {
    }

    public void showAd() {
    }

    public void destroy() {
    }
}
