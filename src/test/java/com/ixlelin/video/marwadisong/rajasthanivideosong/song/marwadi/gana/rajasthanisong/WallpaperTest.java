/*
 * Robolectric tests of clswallpaper as a row's Wallpaper menu item opens it. They cover its
 * banner, its six-page slider whose pages open a custom tab, and its download and set-wallpaper
 * buttons, which pass Dexter's storage permission check and then use the system DownloadManager.
 * The helpers play the platform's part: grantStorage lets Dexter answer at once, and
 * finishDownload gives the latest enqueued request a status and broadcasts the completion intent.
 * A download must be enqueued before request, enqueued or finishDownload is called, since enqueued
 * fails when none exists. ShadowWallpaperService keeps the bitmap the app sets, so the last test
 * can check it.
 */
package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong;

import static com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.ads.MaxAdView;
import com.karumi.dexter.DexterActivity;
import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    /** The wallpaper screen as a row's menu opens it. */
    static clswallpaper openWallpaper() {
        MainActivity main = openMain();
        chooseFromRowMenu(row(shownTab(main), 0), "Wallpaper");
        return follow(main, clswallpaper.class);
    }

    /** Taps a button; Dexter answers at once when the permission is granted, else asks in its activity. */
    static DexterActivity tapThroughDexter(clswallpaper wallpaper, int button) {
        wallpaper.findViewById(button).performClick();
        idle();
        // A started activity means Dexter is asking, and following it returns the DexterActivity
        // so a test can answer the request; null means the permission was already granted.
        return shadowOf(wallpaper).peekNextStartedActivity() == null ? null : follow(wallpaper, DexterActivity.class);
    }

    /** Storage is mounted and its permission granted. */
    static void grantStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    static DownloadManager downloads(Context context) {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /** The latest download that the app enqueued. */
    static long enqueued(Context context) {
        Cursor cursor = downloads(context).query(new DownloadManager.Query());
        // -1 marks that no download was found; the loop keeps the id of the last row the query
        // returns, which the tests take as the latest enqueued download.
        long id = -1;
        while (cursor.moveToNext()) id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
        assertNotEquals(-1, id);
        return id;
    }

    static DownloadManager.Request request(Context context) {
        return shadowOf(downloads(context)).getRequest(enqueued(context));
    }

    /**
     * The download manager's part: the latest download ends with the given status, and its local
     * URI is the file's encoded file: URI, as Android reports it.
     */
    static void finishDownload(Context context, int status) {
        long id = enqueued(context);
        DownloadManager.Request request = shadowOf(downloads(context)).getRequest(id);
        // Uri.fromFile percent-encodes characters such as the spaces that replace dashes in the
        // file name, so the app receives the encoded form.
        request.setDestinationUri(Uri.fromFile(new File(shadowOf(request).getDestination().getPath())));
        shadowOf(request).setStatus(status);
        // The broadcast names the download by its id, and idle lets the app's receiver run before
        // the test checks the toast.
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
    }

    @Test
    public void wallpaperScreenShowsTheImageTheBannerAndASliderToTheQuiz() {
        clswallpaper wallpaper = openWallpaper();
        assertEquals("Marwadi Song Dhola Dhol Manjira", clswallpaper.VideoTittle);
        assertEquals("https://i.ytimg.com/vi/rj1song1xyz/mqdefault.jpg", clswallpaper.Imgeurl);
        assertTrue(((ViewGroup) wallpaper.findViewById(R.id.nadscontainer)).getChildAt(0) instanceof MaxAdView);

        ViewPager slider = (ViewPager) ((SliderView) wallpaper.findViewById(R.id.imageSlider)).getChildAt(0);
        // Six pages are expected here, against nine on the launch screen; tapping the first must
        // open the app's URL string resource in a custom tab, which the session extra marks.
        assertEquals(6, slider.getAdapter().getCount());
        slider.getChildAt(0).performClick();
        Intent tab = shadowOf(wallpaper).getNextStartedActivity();
        assertEquals(wallpaper.getString(R.string.qureka_url), tab.getDataString());
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    @Test
    public void downloadWithPermissionSavesIntoPicturesAndReportsTheResult() {
        grantStorage();
        clswallpaper wallpaper = openWallpaper();
        tapThroughDexter(wallpaper, R.id.nthumbnail);
        DownloadManager.Request request = request(wallpaper);
        File expected = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                wallpaper.uniqueString.replace('-', ' ') + ".jpg");
        // Using getPath on both sides compares decoded paths, so spaces in the name match.
        assertEquals(expected.toURI().getPath(), shadowOf(request).getDestination().getPath());
        assertEquals(clswallpaper.Imgeurl, shadowOf(request).getUri().toString());

        finishDownload(wallpaper, DownloadManager.STATUS_FAILED);
        assertEquals("Image could not be downloaded", ShadowToast.getTextOfLatestToast());

        // A second tap enqueues a new download, and finishDownload acts on the latest one, so the
        // success toast belongs to it.
        tapThroughDexter(wallpaper, R.id.nthumbnail);
        finishDownload(wallpaper, DownloadManager.STATUS_SUCCESSFUL);
        assertEquals("Image downloaded to Pictures", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFileAlreadyInPicturesIsReportedAtOnce() throws Exception {
        grantStorage();
        clswallpaper wallpaper = openWallpaper();
        File existing = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                wallpaper.uniqueString.replace('-', ' ') + ".jpg");
        existing.getParentFile().mkdirs();
        // createNewFile must create the file here, so the app finds the image already present and
        // must enqueue no download.
        assertTrue(existing.createNewFile());
        tapThroughDexter(wallpaper, R.id.nthumbnail);
        assertEquals("Image downloaded to Pictures", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(downloads(wallpaper)).getRequestCount());
    }

    @Test
    public void downloadThenWallpaperBeforeTheFirstEndsReportsTheLatestOnce() {
        grantStorage();
        clswallpaper wallpaper = openWallpaper();
        tapThroughDexter(wallpaper, R.id.nthumbnail);
        // The second tap comes before the first download ends; the test expects exactly one toast,
        // for the wallpaper action, and no completion receiver left registered.
        tapThroughDexter(wallpaper, R.id.nsetwallpaper);
        finishDownload(wallpaper, DownloadManager.STATUS_FAILED);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Wallpaper could not be set", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(wallpaper.getApplication()).getReceiversForIntent(
                new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).isEmpty());
    }

    @Test
    public void deniedPermissionShowsTheSettingsDialog() {
        clswallpaper wallpaper = openWallpaper();
        DexterActivity dexter = tapThroughDexter(wallpaper, R.id.nthumbnail);
        // The request code comes from Dexter's activity, and answering it with DENIED drives
        // Dexter's denial path without a real prompt.
        int requestCode = shadowOf(dexter).getLastRequestedPermission().requestCode;
        dexter.onRequestPermissionsResult(requestCode, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("Need Permissions", text(latestDialog(), R.id.alertTitle));
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(wallpaper).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The dialog's positive button must open the app's details page in Settings, addressed by
        // a package: URI of the app's own package.
        assertEquals("package:" + wallpaper.getPackageName(), settings.getDataString());
        assertEquals(0, shadowOf(downloads(wallpaper)).getRequestCount());
    }

    /**
     * The system's wallpaper service. Robolectric 4.18.1's own shadow of WallpaperManager names a
     * class that SDK 35 lacks (android.app.wallpaper.WallpaperDescription), so this one stands in.
     */
    @Implements(WallpaperManager.class)
    public static class ShadowWallpaperService {
        /**
         * Static, so the test body can read the bitmap the app passed without holding the shadow
         * instance.
         */
        static Bitmap wallpaper;

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
            wallpaper = bitmap;
            return 1;
        }
    }

    @Test
    @Config(shadows = ShadowWallpaperService.class)
    public void setWallpaperDownloadsTheImageThenSetsIt() throws Exception {
        grantStorage();
        clswallpaper wallpaper = openWallpaper();
        tapThroughDexter(wallpaper, R.id.nsetwallpaper);
        // The app is expected to read the file at the download's destination, so a 4x4 PNG is
        // written there before success is reported; a width of 4 then shows that the decoded file
        // reached setBitmap.
        File downloaded = new File(shadowOf(request(wallpaper)).getDestination().getPath());
        downloaded.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(downloaded)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        finishDownload(wallpaper, DownloadManager.STATUS_SUCCESSFUL);
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        assertEquals(4, ShadowWallpaperService.wallpaper.getWidth());
    }
}
