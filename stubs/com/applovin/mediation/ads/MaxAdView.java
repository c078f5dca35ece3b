// Stand-in for AppLovin MAX's banner view (an ad service, not served here): a view that shows no
// ad.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    /** No ad server is reached, so the view stays empty. */
    public void loadAd() {
    }

    public void destroy() {
        removeAllViews();
    }
}
