// Stand-in for AppLovin's SDK (an ad service, not served here): it keeps the calls that the app
// makes and reaches no ad server.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
    }

    /** There is no ad server to reach, so initializing never completes. */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
    }
}
