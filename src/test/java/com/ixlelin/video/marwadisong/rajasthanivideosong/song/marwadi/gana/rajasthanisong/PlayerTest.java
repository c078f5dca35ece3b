/*
 * Drives the video player from end to end. tapPlay reaches it from a row on the first tab. play
 * then supplies the network callback and the page's ready signals that a device would send.
 * assertPlaying reads the last JavaScript URL loaded into the player's WebView. The tests cover
 * recording to the recently played list in the MyRajasthaniGana preferences, next and previous
 * with an ad attempt on every third change, the list below the player, the offline dialog,
 * orientation with back, and the recently played adapter.
 */
package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong;

import static com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.mypreference.AppPreferences;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.mypreference.PreferenceManager;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /** Taps a row of the first tab, then Play, and waits out the ad loader. */
    static void tapPlay(MainActivity main, int position) {
        row(showTab(main, 0), position).performClick();
        idle();
        latestDialog().findViewById(R.id.buttonPlay).performClick();
        // The 2500 milliseconds must cover every delay the ad flow posts. If they fall short,
        // followController finds no started player.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
    }

    /** A row of the first tab played as the app plays it: the row, Play, the ad loader, the player. */
    static ActivityController<youtubeplayer> play(MainActivity main, int position) {
        tapPlay(main, position);
        // followController checks that the last started intent targets youtubeplayer and builds
        // the player with that intent, so the player reads the row's extras.
        ActivityController<youtubeplayer> player = followController(main, youtubeplayer.class);
        // The system's part: the default network is reported, and the player view initializes.
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork());
        }
        idle();
        // The page's part: the IFrame API and then the player report ready through the bridge.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(webView(player.get().findViewById(R.id.youtube_player_view)))
                .getJavascriptInterface("YouTubePlayerBridge");
        // These are called in the order a loading page would report them: the API first, then the
        // player itself.
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        idle();
        return player;
    }

    /**
     * Depth-first search that returns the first WebView inside the given view. It returns null
     * when there is none, and the caller's shadowOf call then fails.
     */
    static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The player's JavaScript call that loads a video names it. */
    static void assertPlaying(youtubeplayer player, String videoId) {
        idle();
        // Only the most recent JavaScript call is kept, so this check must run straight after the
        // video changes and before any other player command.
        String script = shadowOf(webView(player.findViewById(R.id.youtube_player_view))).getLastLoadedUrl();
        // The quotes around the ID keep rj1song1xyz from also matching a longer ID that begins
        // with it, such as rj1song1xyz2.
        assertTrue(script, script.contains("loadVideo") && script.contains("'" + videoId + "'"));
    }

    /**
     * Reads the same preferences file the app writes. Index 0 is the newest entry because
     * saveRecentCard inserts at the front, and an empty list makes get(0) throw.
     */
    static String lastPlayed(Context context) {
        return new AppPreferences(new PreferenceManager(context.getSharedPreferences("MyRajasthaniGana", Context.MODE_PRIVATE)))
                .getRecentCardList().get(0).getVid();
    }

    static boolean adLoaderShowing() {
        // True only while the newest dialog is the ad loader and is still shown. Any later dialog
        // of another type makes it false.
        return ShadowDialog.getLatestDialog() instanceof clsadloader && ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void playerLoadsTheVideoListsItsTabAndRecordsItAsRecentlyPlayed() {
        MainActivity main = openMain();
        Fragment recent = showTab(main, 10);
        // Before anything has been played, the recently played page shows its empty-state text.
        assertEquals(View.VISIBLE, recent.getView().findViewById(R.id.no_favt_text).getVisibility());

        youtubeplayer player = play(main, 1).get();
        assertPlaying(player, "rj1song2xyz");
        RecyclerView below = player.findViewById(R.id.bottomRecyclerview);
        // The list below the player holds the same tab's videos, so row 2 has the title that the
        // main list shows at position 2.
        assertEquals("Marwadi Song Kesariya Balam", ((TextView) row(below, 2).findViewById(R.id.txttitle)).getText().toString());
        assertEquals("rj1song2xyz", lastPlayed(player));

        // Moving away and back resumes the page again. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
        // that is when it rereads the stored list.
        showTab(main, 0);
        recent = showTab(main, 10);
        assertEquals(View.GONE, recent.getView().findViewById(R.id.no_favt_text).getVisibility());
        // The video played from position 1, rj1song2xyz, is now row 0.
        assertEquals("Marwadi Song Padharo Mhare Des", ((TextView) row(recent, 0).findViewById(R.id.titletext)).getText().toString());
    }

    @Test
    public void nextAndPreviousWalkTheListAndEveryThirdChangeTriesAnAd() {
        youtubeplayer player = play(openMain(), 1).get();
        View next = player.findViewById(R.id.nextvideo);
        View previous = player.findViewById(R.id.previousvideo);

        next.performClick();
        assertPlaying(player, "rj1song3xyz");
        assertEquals("rj1song3xyz", lastPlayed(player));
        // This is the first change of video, so no ad is attempted.
        assertFalse(adLoaderShowing());

        next.performClick();
        assertPlaying(player, "rj1song1xyz");
        // After the second change, next is hidden; the following previous makes it visible again.
        assertEquals(View.INVISIBLE, next.getVisibility());

        previous.performClick();
        assertPlaying(player, "rj1song1xyz");
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.INVISIBLE, previous.getVisibility());
        // The third change shows the ad loader, as does every change whose count is a multiple of
        // three.
        assertTrue(adLoaderShowing());
        // 1500 milliseconds let the loader dismiss itself before the next click, so each check
        // below sees only its own change.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertFalse(adLoaderShowing());

        for (int change = 4; change <= 9; change++) {
            next.performClick();
            // The count carries on from 3, so changes 6 and 9 must show the loader and changes 4,
            // 5, 7 and 8 must not.
            assertEquals("change " + change, change == 6 || change == 9, adLoaderShowing());
            ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        }
        assertEquals(View.VISIBLE, previous.getVisibility());
    }

    @Test
    public void aTapOnTheListBelowPlaysThatVideo() {
        youtubeplayer player = play(openMain(), 0).get();
        RecyclerView below = player.findViewById(R.id.bottomRecyclerview);
        // This row view becomes stale after notifyDataSetChanged: its adapter position is unknown
        // until the next layout. Clicking it must not index the list with that position. The video
        // that loads comes from the fresh row 2.
        View stale = row(below, 1);
        below.getAdapter().notifyDataSetChanged();
        stale.performClick();
        row(below, 2).performClick();
        assertPlaying(player, "rj1song3xyz");
    }

    @Test
    public void offlinePlayerShowsTheRetryDialog() {
        MainActivity main = openMain();
        tapPlay(main, 0);
        // The network goes down after the ad flow but before the player is built, so only the
        // player's own check sees no connection.
        goOffline();
        ActivityController<youtubeplayer> controller = followController(main, youtubeplayer.class);
        // While offline, the list below stays without an adapter until the dialog is answered.
        assertNull(((RecyclerView) controller.get().findViewById(R.id.bottomRecyclerview)).getAdapter());
        assertEquals("Check Your Internet Connection", text(latestDialog(), R.id.alertTitle));
        assertFalse(shadowOf(latestDialog()).isCancelable());

        goOnline();
        // Back online, the negative button retries, and this time the list gets its adapter.
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertNotNull(((RecyclerView) controller.get().findViewById(R.id.bottomRecyclerview)).getAdapter());

        goOffline();
        // A second player built offline shows the dialog again, and its positive button finishes
        // that activity.
        youtubeplayer player = Robolectric.buildActivity(youtubeplayer.class, controller.get().getIntent()).setup().get();
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(player.isFinishing());
    }

    @Test
    public void landscapeFillsAndBackReturnsToPortraitWhereBackConfirmsLeaving() {
        ActivityController<youtubeplayer> controller = play(openMain(), 0);
        youtubeplayer player = controller.get();
        View playerView = player.findViewById(R.id.youtube_player_view);

        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(player.getResources().getConfiguration());
        // ActivityController keeps the same instance only if the activity handles the
        // configuration change itself; otherwise get would return a recreated activity.
        assertSame(player, controller.get());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, playerView.getLayoutParams().height);
        int[] views = {R.id.toplayout, R.id.title, R.id.channel_text_view, R.id.nextvideo, R.id.previousvideo,
                R.id.nL2Linear, R.id.nbottomlist, R.id.bottomRecyclerview};
        // The views are hidden by hand, so the back press that follows can be seen restoring each
        // one to VISIBLE.
        for (int id : views) player.findViewById(id).setVisibility(View.GONE);
        // In landscape, back requests portrait and shows the views again instead of leaving.
        player.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        for (int id : views) assertEquals(View.VISIBLE, player.findViewById(id).getVisibility());
        assertFalse(player.isFinishing());

        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange(player.getResources().getConfiguration());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, playerView.getLayoutParams().height);
        // In portrait, back asks for confirmation: the negative button keeps the page and the
        // positive button finishes it.
        player.onBackPressed();
        assertEquals("Are you sure you want to exit from this page ?", text(latestDialog(), android.R.id.message));
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(player.isFinishing());
        player.onBackPressed();
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(player.isFinishing());
    }

    @Test
    public void recentListAdapterBindsRowsAndOpensThePlayer() {
        MainActivity main = openMain();
        ArrayList<ItemDetails> played = new ArrayList<>(clsstart.videoList2);
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        // The adapter takes the items, the context and a separate list of Object. Copies keep
        // clsstart.videoList2 untouched.
        list.setAdapter(new recent_played_adpter(played, main, new ArrayList<Object>(played)));
        View row = row(list, 1);
        assertEquals("Folk Song Gorbandh Nakhralo", ((TextView) row.findViewById(R.id.title)).getText().toString());

        list.getAdapter().notifyDataSetChanged();
        row.performClick();
        // A click on the stale row after notifyDataSetChanged starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        row(list, 1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertFalse(intent.hasFileDescriptors());
        assertEquals(youtubeplayer.class.getName(), intent.getComponent().getClassName());
        assertEquals("rj2song2xyz", intent.getStringExtra("Ids"));
        assertEquals(1, intent.getIntExtra("Position", -1));
        // The arr extra carries the whole list, three entries here, next to the chosen ID and its
        // position, 1.
        assertEquals(3, intent.getParcelableArrayListExtra("arr").size());
    }
}
