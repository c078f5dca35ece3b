/*
 * Checks the main screen along the paths a user takes: opening it from the start button, reading a
 * category row, meeting an empty category, arriving from a start-screen slider page, and opening
 * the quiz. Each test builds a fresh app through AppTestSupport. The assertions depend on the
 * titles and view counts held in clsstart's lists at start-up.
 */
package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong;

import static com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.fragments.fragment_four;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.fragments.fragment_one;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.fragments.fragment_quiz;
import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void mainScreenHasTheTwelveTabsAndListsACategory() {
        MainActivity main = openMain();
        ViewPager tabs = main.findViewById(R.id.nviewpager);
        // The count is TAB_TITLES.length: nine categories, then Favourites, Recently played and
        // Quiz at indices 9, 10 and 11.
        assertEquals(12, tabs.getAdapter().getCount());
        assertEquals("Marwadi Songs", tabs.getAdapter().getPageTitle(0));
        assertEquals("Comedy", tabs.getAdapter().getPageTitle(8));
        assertEquals("Favourites", tabs.getAdapter().getPageTitle(9));
        assertEquals("Recently Played", tabs.getAdapter().getPageTitle(10));
        assertEquals("Quiz", tabs.getAdapter().getPageTitle(11));

        Fragment first = shownTab(main);
        assertTrue(first instanceof fragment_one);
        // row lays the list out at 720 by 1280 pixels before looking up position 2, the third row,
        // because rows do not exist until layout.
        View row = row(first, 2);
        assertEquals("Marwadi Song Kesariya Balam", ((TextView) row.findViewById(R.id.titletext)).getText().toString());
        assertEquals("2250 views", ((TextView) row.findViewById(R.id.channel_text_view)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.imagemain)).getDrawable());
    }

    @Test
    public void anEmptyCategoryToastsNoRecordFound() {
        MainActivity main = openMain();
        // Replaced after openMain, when only pages 0 and 1 have been built. Page 3's view is first
        // created during showTab, so it sees the empty list and the toast appears.
        clsstart.videoList4 = new ArrayList();
        assertTrue(showTab(main, 3) instanceof fragment_four);
        assertEquals("No Record Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSliderPageOpensTheMainScreenOnItsTab() {
        clsstart start = startApp();
        // The first child of the SliderView is taken as its ViewPager, which allows the page to be
        // set and clicked directly.
        ViewPager slider = (ViewPager) ((SliderView) start.findViewById(R.id.imageSlider)).getChildAt(0);
        slider.setCurrentItem(3, false);
        idle();
        for (int i = 0; i < slider.getChildCount(); i++) {
            // Only the page whose left edge equals the current scroll offset is on screen, so only
            // the page at index 3 gets the click.
            if (slider.getChildAt(i).getLeft() == slider.getScrollX()) slider.getChildAt(i).performClick();
        }
        MainActivity main = follow(start, MainActivity.class);
        // The slider's page index arrives as the Position extra, which MainActivity passes to
        // setCurrentItem.
        assertEquals(3, main.getIntent().getIntExtra("Position", -1));
        Fragment tab = shownTab(main);
        assertTrue(tab instanceof fragment_four);
        assertEquals("Wedding Song Banna Banni", ((TextView) row(tab, 0).findViewById(R.id.titletext)).getText().toString());
    }

    @Test
    public void quizTabShowsFiveImagesThatOpenTheQuizPage() {
        MainActivity main = openMain();
        Fragment quiz = showTab(main, 11);
        assertTrue(quiz instanceof fragment_quiz);
        ViewPager slider = (ViewPager) ((SliderView) quiz.getView().findViewById(R.id.imageSlider)).getChildAt(0);
        assertEquals(5, slider.getAdapter().getCount());

        // The image opens a Custom Tab rather than an activity of this app, so the test checks the
        // intent: ACTION_VIEW, the URL from the string resource, and the session extra that
        // CustomTabsIntent adds.
        slider.getChildAt(0).performClick();
        Intent tab = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(main.getString(R.string.qureka_url), tab.getDataString());
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }
}
