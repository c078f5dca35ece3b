/*
 * Robolectric tests of AppPreferences over the MyRajasthaniGana shared preferences. The recently
 * played list must keep each video once, newest first, and the favourites list must keep each id
 * once, remove entries by id and answer isFavorite. Each call builds a fresh AppPreferences over
 * the same file, so the assertions also show that saved lists outlast the instance that saved
 * them.
 */
package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.mypreference;

import static org.junit.Assert.*;

import android.content.Context;

import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.ItemDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    static AppPreferences preferences() {
        return new AppPreferences(new PreferenceManager(RuntimeEnvironment.getApplication()
                .getSharedPreferences("MyRajasthaniGana", Context.MODE_PRIVATE)));
    }

    static ItemDetails video(String id) {
        return new ItemDetails("https://i.ytimg.com/vi/" + id + "/mqdefault.jpg", "Song " + id, "10 views", id);
    }

    static String ids(ArrayList<ItemDetails> items) {
        StringBuilder ids = new StringBuilder();
        for (ItemDetails item : items) ids.append(item.getVid()).append(' ');
        // Ids are joined with spaces and trimmed, so [a, c, b] gives "a c b" and an empty list
        // gives an empty string.
        return ids.toString().trim();
    }

    @Test
    public void recentlyPlayedIsNewestFirstWithoutRepeats() {
        preferences().saveRecentCard(video("a"));
        preferences().saveRecentCard(video("b"));
        preferences().saveRecentCard(video("c"));
        // Saving a again must move it to the front rather than add a copy: a, b, c, a yields "a c
        // b".
        preferences().saveRecentCard(video("a"));
        ArrayList<ItemDetails> recent = preferences().getRecentCardList();
        assertEquals("a c b", ids(recent));
        assertEquals("Song a", recent.get(0).getTitle());
        assertEquals("https://i.ytimg.com/vi/a/mqdefault.jpg", recent.get(0).getImgLink());
    }

    @Test
    public void favouritesAreKeptOnceAndRemovedById() {
        preferences().saveFavouriteCard(video("a"));
        preferences().saveFavouriteCard(video("b"));
        preferences().saveFavouriteCard(video("a"));
        assertEquals("a b", ids(preferences().getFavouriteCardList()));
        preferences().deleteCard("a");
        // Deleting x, an id that was never saved, must leave the list unchanged.
        preferences().deleteCard("x");
        assertEquals("b", ids(preferences().getFavouriteCardList()));
        assertTrue(preferences().isFavorite("b"));
        assertFalse(preferences().isFavorite("a"));
        assertEquals("", ids(preferences().getRecentCardList()));
    }
}
