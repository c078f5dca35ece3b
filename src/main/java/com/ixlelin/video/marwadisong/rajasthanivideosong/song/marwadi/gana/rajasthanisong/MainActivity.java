/*
 * Hosts a twelve-page ViewPager holding the nine category lists, the stored Favourites and
 * Recently played lists, and the quiz. onCreate builds the adservice that the list rows use, then
 * sets the adapter and the starting page. getItem gives that same objAd to every page except the
 * quiz, so all list pages share one ad instance. TAB_TITLES sets both the page count and the
 * titles, so it and getItem's switch must keep the same order.
 */
package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.fragments.fragment_eight;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.fragments.fragment_favourite;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.fragments.fragment_five;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.fragments.fragment_four;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.fragments.fragment_nine;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.fragments.fragment_one;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.fragments.fragment_quiz;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.fragments.fragment_seven;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.fragments.fragment_six;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.fragments.fragment_three;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.fragments.fragment_two;

/**
 * The main screen: one tab for each of the nine categories, then Favourites, Recently played and
 * Quiz. It opens on the tab that the "Position" extra names, the first without it.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Index 9 is Favourites, 10 Recently played and 11 Quiz, matching getItem. The array's length
     * is the page count, so a title added without a matching case in getItem gets another quiz
     * page through the default branch.
     */
    private static final int[] TAB_TITLES = {R.string.tab_1_title, R.string.tab_2_title, R.string.tab_3_title,
            R.string.tab_4_title, R.string.tab_5_title, R.string.tab_6_title, R.string.tab_7_title,
            R.string.tab_8_title, R.string.tab_9_title, R.string.tab_fav_title, R.string.tab_recently_played,
            R.string.tab_quiz_title};

    /**
     * Assigned in onCreate before the adapter is set, so the pages that getItem builds receive
     * this instance rather than null.
     */
    adservice objAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The one-argument constructor initializes the ad SDKs; the rows' Play goes through the
        // second one, which preloads the ad shown before the player.
        new adservice(this);
        // The instance made on the line above is not kept. Only this second one reaches the pages.
        objAd = new adservice(this, 1);

        ViewPager viewPager = findViewById(R.id.nviewpager);
        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager()));
        // ViewPager clamps an out-of-range index to the valid pages, and a missing extra gives 0,
        // the first category. For example, a Position of 3 opens fragment_four.
        viewPager.setCurrentItem(getIntent().getIntExtra("Position", 0));
    }

    private class TabsAdapter extends FragmentPagerAdapter {

        TabsAdapter(FragmentManager fragmentManager) {
            // Only the shown tab is resumed, so Favourites and Recently played reread the stored
            // lists each time they are shown.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it has no fragment attached for that
            // position, so each call here creates a new page.
            switch (position) {
                case 0: return new fragment_one(objAd);
                case 1: return new fragment_two(objAd);
                case 2: return new fragment_three(objAd);
                case 3: return new fragment_four(objAd);
                case 4: return new fragment_five(objAd);
                case 5: return new fragment_six(objAd);
                case 6: return new fragment_seven(objAd);
                case 7: return new fragment_eight(objAd);
                case 8: return new fragment_nine(objAd);
                case 9: return new fragment_favourite(objAd);
                case 10: return new recentPlayed(objAd);
                // Reached for position 11 and for any larger index. This is the only page built
                // without objAd.
                default: return new fragment_quiz();
            }
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position must be below TAB_TITLES.length, or the array lookup throws.
            return getString(TAB_TITLES[position]);
        }
    }
}
