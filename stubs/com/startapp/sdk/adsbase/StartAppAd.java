// Stand-in for StartApp's interstitial (an ad service, not served here): no ad is ever ready, so
// every caller takes its not-ready branch.
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public boolean isReady() {
        return false;
    }

    public void loadAd() {
    }

    public boolean showAd() {
        return false;
    }

    /** Not ready, so nothing is shown and the listener hears that at once. */
    public boolean showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(null);
        return false;
    }
}
