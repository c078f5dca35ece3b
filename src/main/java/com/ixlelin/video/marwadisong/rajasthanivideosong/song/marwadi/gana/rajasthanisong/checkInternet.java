/*
 * Reports whether the device has a usable internet connection, using network capabilities from API
 * 23 on and the older NetworkInfo check before that.
 */
package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class checkInternet {

    public static boolean isInternetAvailable(Context context)
    {
        // getActiveNetwork and getNetworkCapabilities exist only from API 23 (M), hence the
        // version split.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = cm.getActiveNetwork();
            // Null when the network went away after getActiveNetwork.
            NetworkCapabilities capabilities = network == null ? null : cm.getNetworkCapabilities(network);
            // INTERNET alone is not enough. A Wi-Fi network behind an unsigned captive portal has
            // INTERNET but not VALIDATED, so it returns false here.
            if (capabilities == null ||
                    !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ||
                    !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
            {
                return false;
            }
        }
        else
        {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // The older path can only check that the active network is connected, not that it
            // actually reaches the internet.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected())
            {
                return false;
            }
        }
        return true;
    }

}
