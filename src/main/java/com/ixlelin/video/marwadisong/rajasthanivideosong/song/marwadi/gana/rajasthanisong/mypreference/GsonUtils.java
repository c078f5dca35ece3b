package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.mypreference;

import com.google.gson.Gson;

/**
 * JSON through Gson, for the stored lists and for ItemDetails.toString.
 */
public class GsonUtils {
    static final Gson gson = new Gson();

    public static String convertToJSON(Object object) {
        return gson.toJson(object);
    }
}
