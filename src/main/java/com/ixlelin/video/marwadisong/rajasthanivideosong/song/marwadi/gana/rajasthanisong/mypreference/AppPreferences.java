package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.mypreference;

import com.google.gson.reflect.TypeToken;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.ItemDetails;

import java.util.ArrayList;

/**
 * The favourite and the recently played videos, each kept as a JSON list of ItemDetails, so that
 * they outlast the app.
 */
public class AppPreferences {
    private static final String FAVOURITES = "favourite_cards";
    private static final String RECENT = "recent_cards";

    private final PreferenceManager preferenceManager;

    public AppPreferences(PreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
    }

    public boolean isFavorite(String videoId) {
        return indexOf(getFavouriteCardList(), videoId) >= 0;
    }

    /** A video that is already a favourite is not added twice. */
    public void saveFavouriteCard(ItemDetails item) {
        ArrayList<ItemDetails> favourites = getFavouriteCardList();
        if (indexOf(favourites, item.getVid()) < 0) {
            favourites.add(item);
            save(FAVOURITES, favourites);
        }
    }

    /** Drops the video from the favourites. */
    public void deleteCard(String videoId) {
        ArrayList<ItemDetails> favourites = getFavouriteCardList();
        int index = indexOf(favourites, videoId);
        if (index >= 0) {
            favourites.remove(index);
            save(FAVOURITES, favourites);
        }
    }

    public ArrayList<ItemDetails> getFavouriteCardList() {
        return read(FAVOURITES);
    }

    /** The newest first: a video played again moves to the top rather than standing twice. */
    public void saveRecentCard(ItemDetails item) {
        ArrayList<ItemDetails> recent = getRecentCardList();
        int index = indexOf(recent, item.getVid());
        if (index >= 0) recent.remove(index);
        recent.add(0, item);
        save(RECENT, recent);
    }

    public ArrayList<ItemDetails> getRecentCardList() {
        return read(RECENT);
    }

    private static int indexOf(ArrayList<ItemDetails> items, String videoId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getVid().equals(videoId)) return i;
        }
        return -1;
    }

    private ArrayList<ItemDetails> read(String key) {
        String json = preferenceManager.getString(key);
        if (json == null) return new ArrayList<>();
        return GsonUtils.gson.fromJson(json, new TypeToken<ArrayList<ItemDetails>>() {}.getType());
    }

    private void save(String key, ArrayList<ItemDetails> items) {
        preferenceManager.putString(key, GsonUtils.convertToJSON(items));
    }
}
