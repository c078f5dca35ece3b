/*
 * Robolectric tests of the launch screen clsstart. After startApp, the first test expects nine
 * static video lists of three entries each, a slider with nine pages, a banner ad view in the ads
 * container, and a start button that opens MainActivity. Started offline, the screen must show a
 * retry dialog that cannot be cancelled: its positive button finishes the activity, and its
 * negative button retries and succeeds once the device is online. Pressing back must ask before
 * closing.
 */
package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong;

import static com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.ads.MaxAdView;
import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void startReadsTheNineTabsFillsTheSliderAndOpensTheMainScreen() {
        clsstart start = startApp();

        List<ArrayList> lists = Arrays.asList(clsstart.videoList1, clsstart.videoList2, clsstart.videoList3,
                clsstart.videoList4, clsstart.videoList5, clsstart.videoList6, clsstart.videoList7,
                clsstart.videoList8, clsstart.videoList9);
        for (int tab = 1; tab <= 9; tab++) {
            // Each tab's expected values follow from its number: tab 3 gives the id rj3song1xyz
            // and the count 1500 * 3 + 250 = 4750, so "4750 views".
            ItemDetails first = (ItemDetails) lists.get(tab - 1).get(0);
            assertEquals(3, lists.get(tab - 1).size());
            assertEquals("rj" + tab + "song1xyz", first.getVid());
            assertEquals("https://i.ytimg.com/vi/rj" + tab + "song1xyz/mqdefault.jpg", first.getImgLink());
            assertEquals((1500 * tab + 250) + " views", first.getVcount());
        }
        assertEquals("Marwadi Song Dhola Dhol Manjira", ((ItemDetails) clsstart.videoList1.get(0)).getTitle());

        // The loading dialog was shown and is gone once tab 9 is parsed.
        assertSame(start.mDialog, ShadowDialog.getLatestDialog());
        assertFalse(start.mDialog.isShowing());

        // The slider's first child is the ViewPager that SliderView adds, so its adapter count is
        // the number of slide pages.
        ViewPager slider = (ViewPager) ((SliderView) start.findViewById(R.id.imageSlider)).getChildAt(0);
        assertEquals(9, slider.getAdapter().getCount());
        assertTrue(((ViewGroup) start.findViewById(R.id.adscontainer)).getChildAt(0) instanceof MaxAdView);

        start.findViewById(R.id.nbtnstartvideo).performClick();
        assertNotNull(follow(start, MainActivity.class));
    }

    @Test
    public void offlineStartShowsTheRetryDialogThatRetriesOrExits() {
        clsstart offline = Robolectric.buildActivity(clsstart.class).setup().get();
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(offline.isFinishing());

        // The lists are static and can keep values from an earlier start in this run, so
        // videoList1 is cleared first; otherwise the assertNull below could pass or fail on
        // leftover data.
        clsstart.videoList1 = null;
        Robolectric.buildActivity(clsstart.class).setup();
        AlertDialog dialog = latestDialog();
        assertEquals("Check Your Internet Connection", text(dialog, R.id.alertTitle));
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(clsstart.videoList1);

        goOnline();
        // goOnline must come before the negative button, because only the retry after it is
        // expected to fill the lists.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, clsstart.videoList1.size());
    }

    @Test
    public void backAsksToConfirmBeforeClosing() {
        clsstart start = startApp();
        start.onBackPressed();
        assertEquals("Are You Sure You Want To Exit From This Page ?", text(latestDialog(), android.R.id.message));
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(start.isFinishing());

        start.onBackPressed();
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(start.isFinishing());
    }
}
