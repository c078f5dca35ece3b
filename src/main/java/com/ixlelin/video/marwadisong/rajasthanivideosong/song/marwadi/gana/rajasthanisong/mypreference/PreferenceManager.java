/*
 * Thin wrapper that stores string values in SharedPreferences. A missing key reads as null, which
 * AppPreferences turns into an empty list.
 */
package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.mypreference;

import android.content.SharedPreferences;

/**
 * Reads and writes text values in the shared preferences it is given.
 */
public class PreferenceManager {
    private final SharedPreferences sharedPreferences;

    public PreferenceManager(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk later, so an immediate
        // read already sees the new value.
        sharedPreferences.edit().putString(key, value).apply();
    }
}
