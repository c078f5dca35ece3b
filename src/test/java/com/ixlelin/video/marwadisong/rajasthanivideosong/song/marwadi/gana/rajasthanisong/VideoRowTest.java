/*
 * Robolectric tests of a video row in MainActivity's tabs. Tapping a row shows a dialog with its
 * title and thumbnail. The dialog's play button shows the clsadloader dialog and, only after that
 * dialog closes, starts youtubeplayer with the video id, the position and the tab's whole list.
 * The row's menu is driven through chooseFromRowMenu for Share, Copy Link, Set and Remove
 * Favourite, and Wallpaper. Each result is checked through the intent started, the clipboard or
 * the stored preferences. Tab 0 is the first video tab, and tab 9 is the favourites tab whose
 * no_favt_text shows when it is empty.
 */
package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong;

import static com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.mypreference.AppPreferences;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.mypreference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VideoRowTest {

    @Test
    public void playShowsTheAdLoaderThenOpensThePlayerWithTheTabsList() {
        MainActivity main = openMain();
        View stale = row(shownTab(main), 1);
        ((RecyclerView) stale.getParent()).getAdapter().notifyDataSetChanged();
        stale.performClick(); // mid-refresh the row has no position: the tap is ignored
        // A fresh lookup returns the rebound row at index 1, the second song, and only this tap
        // must open the detail dialog.
        row(shownTab(main), 1).performClick();
        idle();
        AlertDialog dialog = latestDialog();
        assertEquals("Marwadi Song Padharo Mhare Des", text(dialog, R.id.title));
        assertNotNull(((ImageView) dialog.findViewById(R.id.imgdialog)).getDrawable());

        ((Button) dialog.findViewById(R.id.buttonPlay)).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof clsadloader);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No activity has started yet, so the player must wait for the loader dialog rather than
        // open together with it.
        assertNull(shadowOf(main).peekNextStartedActivity());

        // Advancing the main looper by 2500 ms runs the loader's delayed step; after it, the
        // loader is expected to be hidden and the player started.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(youtubeplayer.class.getName(), player.getComponent().getClassName());
        assertEquals("rj1song2xyz", player.getStringExtra("Ids"));
        // The player gets tab 1's full three-song list, and position 1 indexes rj1song2xyz within
        // it.
        assertEquals(1, player.getIntExtra("Position", -1));
        assertFalse(player.hasFileDescriptors());
        ArrayList<ItemDetails> list = player.getParcelableArrayListExtra("arr");
        assertEquals(3, list.size());
        assertEquals("rj1song3xyz", list.get(2).getVid());
    }

    @Test
    public void shareSendsTheWatchLinkAndTheStoreLink() {
        MainActivity main = openMain();
        chooseFromRowMenu(row(shownTab(main), 0), "Share");
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must hold both the watch URL built from the video's id and the store URL
        // built from the app's own package name.
        assertTrue(text.contains("https://www.youtube.com/watch?v=rj1song1xyz"));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=" + main.getPackageName()));
    }

    @Test
    public void copyPutsTheWatchLinkOnTheClipboard() {
        MainActivity main = openMain();
        chooseFromRowMenu(row(shownTab(main), 2), "Copy Link");
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.youtube.com/watch?v=rj1song3xyz",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void favouriteTogglesTheVideoInTheFavouritesTab() {
        MainActivity main = openMain();
        // A separate AppPreferences over the same MyRajasthaniGana preferences file lets the test
        // read the favourite flag directly instead of through the UI.
        AppPreferences preferences = new AppPreferences(new PreferenceManager(
                main.getSharedPreferences("MyRajasthaniGana", Context.MODE_PRIVATE)));
        Fragment favourites = showTab(main, 9);
        assertEquals(View.VISIBLE, favourites.getView().findViewById(R.id.no_favt_text).getVisibility());

        Fragment first = showTab(main, 0);
        chooseFromRowMenu(row(first, 1), "Set Favourite");
        assertTrue(preferences.isFavorite("rj1song2xyz"));
        favourites = showTab(main, 9);
        assertEquals(View.GONE, favourites.getView().findViewById(R.id.no_favt_text).getVisibility());
        assertEquals("Marwadi Song Padharo Mhare Des", ((TextView) row(favourites, 0)
                .findViewById(R.id.titletext)).getText().toString());

        // The same row's menu now offers Remove Favourite, and removing the video must bring back
        // the empty-list text in the favourites tab.
        chooseFromRowMenu(row(showTab(main, 0), 1), "Remove Favourite");
        assertFalse(preferences.isFavorite("rj1song2xyz"));
        favourites = showTab(main, 9);
        assertEquals(View.VISIBLE, favourites.getView().findViewById(R.id.no_favt_text).getVisibility());
    }

    @Test
    public void wallpaperOpensTheWallpaperScreenWithTheRowsImage() {
        MainActivity main = openMain();
        chooseFromRowMenu(row(shownTab(main), 0), "Wallpaper");
        Intent wallpaper = shadowOf(main).getNextStartedActivity();
        assertEquals(clswallpaper.class.getName(), wallpaper.getComponent().getClassName());
        assertEquals("Marwadi Song Dhola Dhol Manjira", wallpaper.getStringExtra("title"));
        assertEquals("https://i.ytimg.com/vi/rj1song1xyz/mqdefault.jpg", wallpaper.getStringExtra("ImageLink"));
    }
}
