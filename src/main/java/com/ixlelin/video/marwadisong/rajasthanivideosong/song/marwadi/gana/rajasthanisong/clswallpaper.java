/*
 * Shows one image passed in by the launching intent and either saves it to the public Pictures
 * directory or saves it and then sets it as the device wallpaper. Both buttons run the same
 * sequence: a Dexter permission check on Android 6 and later, the setters that fill the download
 * fields, and then download(). download() validates those fields, skips the network when the
 * target file already exists, and otherwise hands a request to the system DownloadManager. The
 * completion broadcast goes through fileDownloadStatus to onFileDownloadCompleted, where the
 * static isWallPaper flag set by the tapped button decides between a toast only and applying the
 * wallpaper. A banner ad and an auto-cycling slider of six bundled drawables are set up alongside.
 */
package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong;

import android.Manifest;
import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.ads.MaxAdView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.UUID;
import java.util.regex.Pattern;

public class clswallpaper extends AppCompatActivity {


    /**
     * Rebuilt on every checkIfVariablesWereSet call. It reacts only to completion broadcasts whose
     * id equals downloadId.
     */
    private transient BroadcastReceiver onComplete;
    // The receiver registered for the download in progress, or null when none is.
    private BroadcastReceiver registeredReceiver;
    /**
     * Id returned by DownloadManager.enqueue for the latest request. The receiver compares
     * broadcast ids against it, and fileDownloadStatus queries the DownloadManager with it.
     */
    private long downloadId;
    /**
     * Download settings filled by the setters below. They stay null until set, and download()
     * reads them only after checkIfVariablesWereSet has checked the required ones.
     */
    private String remoteFileUrl = null;
    private String dirType = null;
    private String title = null;
    private String description = null;
    private String outputFileName = null;
    private String outputDirectoryName = null;
    /**
     * When set, FileInformation looks for an existing file under this directory instead of the
     * public directory for dirType. The DownloadManager destination always uses dirType.
     */
    private String parentDirectory = null;
    /**
     * When null, getCompleteFileName takes the extension from the image URL.
     */
    private String outputFileExtension = null;
    private Boolean allowedOverRoaming = null;
    private Integer allowedNetworkTypesFlags = null;
    /**
     * Matches any run of characters that are neither word characters nor digits. The name setters
     * replace each run with one space and then trim, so "my-pic.jpg" becomes "my pic jpg".
     */
    private Pattern invalidCharacters = Pattern.compile("[^\\w\\d]+");

    /**
     * Static, so the title and image link from the last intent that carried a "title" extra carry
     * over to later instances in the same process. The defaults apply only if no such intent has
     * arrived.
     */
    public static String VideoTittle = "MyVideo";
    public static String Imgeurl = "ThumbnailViewerActivity";

    /**
     * Set by whichever button was tapped just before download(). onFileDownloadCompleted reads it
     * to choose between a toast only and applying the wallpaper.
     */
    static boolean isWallPaper;
    // Saving into public Pictures needs the write permission before Android 10.
    private static final String STORAGE_PERMISSION = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            ? Manifest.permission.WRITE_EXTERNAL_STORAGE : Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * Generated once per activity creation. Repeated taps in one session therefore reuse the same
     * file name, and after the first download finishes they take the existing-file shortcut in
     * download().
     */
    String uniqueString;

    Context context;
    MaxAdView max_adview;

    //slider View variables
    private SliderAdapterExample adapter;
    SliderView sliderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_wallpaper);

        context=this;

        uniqueString = UUID.randomUUID().toString();
        CreateBannerAd_Max();

        ImageButton downloadbutton = findViewById(R.id.nthumbnail);

        SliderLoader();

        // The link is read only when the intent carries a "title" extra. Otherwise the static
        // values from an earlier launch, or their defaults, stay in place.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("title")) {
                VideoTittle = getIntent().getStringExtra("title");
                Imgeurl = getIntent().getStringExtra("ImageLink");
            }
        }

        downloadbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Download-only mode: the completion path will only toast success or failure.
                clswallpaper.isWallPaper=false;
                // Below Android 6, permissions are granted at install, so the else branch sets the
                // fields and downloads straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Dexter.withContext(clswallpaper.this)
                        .withPermission(STORAGE_PERMISSION)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    // Fills every field that checkIfVariablesWereSet requires.
                                    // Roaming is allowed, so no network type flags are needed.
                                    clswallpaper.this.setRemoteFileUrl(Imgeurl);
                                    clswallpaper.this.setDirType(Environment.DIRECTORY_PICTURES);
                                    clswallpaper.this.setTitle(VideoTittle);
                                    clswallpaper.this.setDescription(VideoTittle);
                                    clswallpaper.this.setOutputFileName(uniqueString);
                                    clswallpaper.this.setAllowedOverRoaming(true);
                                    clswallpaper.this.download();
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {

                                    // Nothing is downloaded when the permission is refused; a
                                    // dialog leading to the app's settings is shown instead.
                                    SettingDialog.showSettingDialog(clswallpaper.this);

                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                    // Continues straight to the system prompt without showing a
                                    // rationale.
                                    token.continuePermissionRequest();
                                }
                            }).check();
                } else {


                    clswallpaper.this.setRemoteFileUrl(Imgeurl);
                    clswallpaper.this.setDirType(Environment.DIRECTORY_PICTURES);
                    clswallpaper.this.setTitle(VideoTittle);
                    clswallpaper.this.setDescription(VideoTittle);
                    clswallpaper.this.setOutputFileName(uniqueString);
                    clswallpaper.this.setAllowedOverRoaming(true);
                    clswallpaper.this.download();

                }
            }


        });


        ImageButton swallapaperbutton = findViewById(R.id.nsetwallpaper);

        swallapaperbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Wallpaper mode: after the download finishes, or at once if the file already
                // exists, the image is decoded and applied.
                clswallpaper.isWallPaper=true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Dexter.withContext(clswallpaper.this)
                            .withPermission(STORAGE_PERMISSION)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    clswallpaper.this.setRemoteFileUrl(Imgeurl);
                                    clswallpaper.this.setDirType(Environment.DIRECTORY_PICTURES);
                                    clswallpaper.this.setTitle(VideoTittle);
                                    clswallpaper.this.setDescription(VideoTittle);
                                    clswallpaper.this.setOutputFileName(uniqueString);
                                    clswallpaper.this.setAllowedOverRoaming(true);
                                    clswallpaper.this.download();
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {

                                    SettingDialog.showSettingDialog(clswallpaper.this);

                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                    token.continuePermissionRequest();
                                }
                            }).check();
                } else {


                    clswallpaper.this.setRemoteFileUrl(Imgeurl);
                    clswallpaper.this.setDirType(Environment.DIRECTORY_PICTURES);
                    clswallpaper.this.setTitle(VideoTittle);
                    clswallpaper.this.setDescription(VideoTittle);
                    clswallpaper.this.setOutputFileName(uniqueString);
                    clswallpaper.this.setAllowedOverRoaming(true);
                    clswallpaper.this.download();

                }
            }
        });


        ImageView thumbnailView = findViewById(R.id.nthumnailimageviewer);


        //View Initialzation
        final View loadingVideoView = findViewById(R.id.loadprogress);


        // The progress view is hidden whether the load succeeds or fails. Each callback returns
        // false, so Glide still carries on with its own handling of thumbnailView.
        Glide.with(this)
                .load(Imgeurl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        loadingVideoView.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loadingVideoView.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(thumbnailView);


    }


    /**
     * The order matters. Validation (which also builds onComplete) comes first, then the storage
     * check, the existing-file shortcut, building the request, and registering the receiver before
     * enqueue. A refused enqueue is reported as a failed download. Any other exception, including
     * the IllegalStateException from validation, is only logged.
     */
    public void download() {

      try {
          checkIfVariablesWereSet();

          // Any storage state other than MEDIA_MOUNTED, including read-only, stops here with a
          // toast.
          if (!isExternalStorageAvailable()) {
              onExternalStorageNotAvailable();
              return;
          }

          Uri remoteFileUri = null;
          try {
              // The URI is parsed from the static Imgeurl. The buttons also pass that same value
              // to setRemoteFileUrl. If parsing throws, the URI stays null.
              remoteFileUri = Uri.parse(Imgeurl);
          } catch (Exception e) {
              Log.e("remoteFileUri", e.getMessage());
          }

          // Example: the name "1b4e28ba 2fa1 11d2" and a URL ending in "/img.jpg" give "1b4e28ba
          // 2fa1 11d2.jpg".
          String completeFileName = getCompleteFileName(remoteFileUri);

          FileInformation fileInfo = new FileInformation(completeFileName);

          String fullFileName = fileInfo.getFullDownloadFileName();
          File fileLocation = fileInfo.getFile();

          try {
              // If a file with that name is already in the target directory, it is reported as
              // downloaded without using the network. Its file: URI is what the wallpaper path
              // later turns back into a File.
              if (fileLocation.exists()) {
                  onFileDownloadCompleted(true, Uri.parse(fileLocation.toURI().toString()));
                  return;
              }
          } catch (Exception ex) {
              Log.e("wallpaper", ex.getMessage());
          }

          DownloadManager.Request request = new DownloadManager.Request(remoteFileUri)
                  .setAllowedOverRoaming(allowedOverRoaming)
                  .setTitle(title)
                  .setDescription(description)
                  .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

          request.setDestinationInExternalPublicDir(dirType, fullFileName);

          // Network type flags apply only when roaming is disallowed, matching the rule in
          // checkIfVariablesWereSet.
          if (!allowedOverRoaming) {
              request.setAllowedNetworkTypes(allowedNetworkTypesFlags);
          }

          // Registered before enqueue so a fast completion broadcast cannot arrive before the
          // receiver exists. fileDownloadStatus unregisters it. Only the latest download id is
          // handled, so a receiver still waiting on an earlier download is unregistered first.
          unregisterDownloadReceiver();
          registerReceiver(registeredReceiver = onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
          try {
              downloadId = getDownloadManager().enqueue(request);
          } catch (Exception ex) {
              Log.e("downloadManager", ex.getMessage());
              unregisterDownloadReceiver();
              onFileDownloadCompleted(false, null);
          }

      }
      catch (Exception e)
      {
         Log.e("wallpaper",e.getMessage());
      }
    }

    /**
     * Requires the URL, directory type, title, file name and roaming flag; description may be
     * null. When roaming is false, network type flags are also required. A fresh completion
     * receiver is built only after these checks pass, ready for download() to register.
     */
    private void checkIfVariablesWereSet() {
        if (remoteFileUrl == null || dirType == null || title == null || outputFileName == null ||
            (allowedOverRoaming == null || (!allowedOverRoaming && allowedNetworkTypesFlags == null))) {

            throw new IllegalStateException("One of the parameters was not set for the FileDownloader");

        }

        onComplete = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();

                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {

                    // -1 is the fallback when the broadcast carries no id.
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

                    // Broadcasts for any other download id are ignored, so only the latest enqueue
                    // is finished here.
                    if (downloadId == clswallpaper.this.downloadId) {
                        fileDownloadStatus();
                    }
                }
            }
        };
    }

    private boolean isExternalStorageAvailable() {
        String externalStorageState = Environment.getExternalStorageState();

        return Environment.MEDIA_MOUNTED.equals(externalStorageState);
    }

    /**
     * Uses outputFileExtension when set, otherwise the extension MimeTypeMap reads from the URL.
     * With no extension set, a null URI throws here, and download() only logs the exception.
     */
    private String getCompleteFileName(Uri remoteFileUri) {
        String fullFileName = null;

        String fileExtension = outputFileExtension;
        if (fileExtension == null) {
            fileExtension = MimeTypeMap.getFileExtensionFromUrl(remoteFileUri.toString());
        }

        fullFileName = outputFileName + "." + fileExtension;

        return fullFileName;
    }

    /**
     * Reads the row for downloadId. Only STATUS_SUCCESSFUL counts as downloaded, and in that case
     * the local URI column gives the file location. A missing row or any other status is reported
     * as a failure with a null URI. The receiver is removed before reporting.
     */
    private void fileDownloadStatus() {
        boolean isFileDownloaded = false;
        Uri downloadedFileUri = null;
        DownloadManager downloadManager = getDownloadManager();
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor != null && cursor.moveToFirst()) {

            int statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            if (DownloadManager.STATUS_SUCCESSFUL == cursor.getInt(statusIndex)) {

                isFileDownloaded = true;

                int uriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                String downloadFileLocalUri = cursor.getString(uriIndex);

                downloadedFileUri = Uri.parse(downloadFileLocalUri);
            } else {

                int reasonIdx = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);
                cursor.getInt(reasonIdx);
            }

            cursor.close();
        }

        unregisterDownloadReceiver();

        onFileDownloadCompleted(isFileDownloaded, downloadedFileUri);
    }

    /**
     * Clearing the field after unregistering lets download(), fileDownloadStatus and onDestroy all
     * call this without unregistering the same receiver twice, which would throw
     * IllegalArgumentException.
     */
    private void unregisterDownloadReceiver() {
        if (registeredReceiver != null) {
            unregisterReceiver(registeredReceiver);
            registeredReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Keeps a pending completion broadcast from reaching a destroyed activity. The download
        // itself is left with the DownloadManager.
        unregisterDownloadReceiver();
        super.onDestroy();
    }

    private DownloadManager getDownloadManager() {
        return (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public void onExternalStorageNotAvailable() {

        Toast.makeText(context, R.string.externalstoragenotavailable, Toast.LENGTH_LONG).show();

    }

    /**
     * In download mode this only shows a toast. In wallpaper mode it turns the file: URI back into
     * a File, decodes it and sets it as wallpaper. On failure, including a null URI after a failed
     * download, the catches toast that the wallpaper could not be set.
     */
    public void onFileDownloadCompleted(boolean isFileDownloaded, Uri downloadedFileUri) {
        if (!clswallpaper.isWallPaper) {
            Toast.makeText(context, isFileDownloaded ? R.string.thumbnaildownloaded : R.string.thumbnaildownloaderror, Toast.LENGTH_LONG).show();
        } else {
            try {

                // new File(URI) throws for any URI that is not an absolute file: URI, and the
                // outer catch then shows the error toast.
                String uri = downloadedFileUri.toString();
                URI uriObj = new URI(uri);
                java.io.File file = new java.io.File(uriObj);
                Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
                WallpaperManager manager = WallpaperManager.getInstance(context);
                try {
                    manager.setBitmap(bm);
                    // Even after setBitmap succeeds, the toast depends on isFileDownloaded. The
                    // existing-file shortcut always passes true.
                    Toast.makeText(context, isFileDownloaded ? R.string.wallpaperset : R.string.wallpapererro, Toast.LENGTH_LONG).show();

                } catch (IOException e) {
                    Toast.makeText(context, R.string.wallpapererro, Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                Toast.makeText(context, R.string.wallpapererro, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * These setters store their value and return what was stored. The two name setters return the
     * cleaned name rather than the argument.
     */
    public String setRemoteFileUrl(String remoteFileUrl) {
        this.remoteFileUrl = remoteFileUrl;
        return remoteFileUrl;
    }

    public String setDirType(String dirType) {
        this.dirType = dirType;
        return dirType;
    }

    public String setTitle(String title) {
        this.title = title;
        return title;
    }

    public String setDescription(String description) {
        this.description = description;
        return description;
    }

    /**
     * Example: the UUID "1b4e28ba-2fa1-11d2-883f-0016d3cca427" is stored as "1b4e28ba 2fa1 11d2
     * 883f 0016d3cca427". A null name throws NullPointerException from the matcher.
     */
    public String setOutputFileName(String outputFileName) {
        this.outputFileName = invalidCharacters.matcher(outputFileName).replaceAll(" ").trim();

        return this.outputFileName;
    }

    public String setOutputDirectoryName(String outputDirectoryName) {
        this.outputDirectoryName = invalidCharacters.matcher(outputDirectoryName).replaceAll(" ").trim();

        return this.outputDirectoryName;
    }

    public String setParentDirectory(String parentDirectory) {
        this.parentDirectory = parentDirectory;

        return parentDirectory;
    }

    public String setOutputFileExtension(String outputFileExtension) {
        this.outputFileExtension = outputFileExtension;

        return outputFileExtension;
    }

    public boolean setAllowedOverRoaming(Boolean allowedOverRoaming) {
        this.allowedOverRoaming = allowedOverRoaming;

        return allowedOverRoaming;
    }

    public int setAllowedNetworkTypesFlags(Integer allowedNetworkTypesFlags) {
        this.allowedNetworkTypesFlags = allowedNetworkTypesFlags;

        return allowedNetworkTypesFlags;
    }

    /**
     * Resolves where the file would be saved, for the existence check in download(). Being an
     * inner class, it reads parentDirectory and dirType when constructed, so the setters must run
     * first.
     */
    private class FileInformation {
        private final java.io.File file;
        private final String fullDownloadFileName;

        public FileInformation(String completeFileName) {

            java.io.File parentDirectoryFile = parentDirectory != null ?
                    new java.io.File(parentDirectory) :
                    Environment.getExternalStoragePublicDirectory(dirType);

            this.fullDownloadFileName = completeFileName;
            this.file = new java.io.File(parentDirectoryFile, completeFileName);
        }

        public String getFullDownloadFileName() {
            return fullDownloadFileName;
        }

        public java.io.File getFile() {
            return file;
        }
    }

    /**
     * Show Max Banner Ads
     */
    private void CreateBannerAd_Max() {
        // Any failure, such as a missing container or resource, is only logged, so onCreate goes
        // on without the ad.
        try {
            max_adview = new MaxAdView(getResources().getString(R.string.max_banner), this);
            max_adview.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.banner_height)));
            ViewGroup container = findViewById(R.id.nadscontainer);
            container.addView(max_adview);

            max_adview.loadAd();

            // Raises the ad container above any overlapping sibling views in its parent.
            container.bringToFront();

        } catch (Exception ac) {
            Log.e("WallPaper:", ac.getMessage());
        }
    }

    /**
     * Fills the slider with six bundled drawables and starts it cycling every 3 seconds. It runs
     * forward and then back instead of wrapping around.
     */
    private void SliderLoader()
    {
        sliderView = findViewById(R.id.imageSlider);
        adapter = new SliderAdapterExample(this);
        sliderView.setSliderAdapter(adapter);

        SliderItem sliderItem1 = new SliderItem();
        SliderItem sliderItem2 = new SliderItem();
        SliderItem sliderItem3 = new SliderItem();
        SliderItem sliderItem4 = new SliderItem();
        SliderItem sliderItem5 = new SliderItem();
        SliderItem sliderItem6 = new SliderItem();


        sliderItem1.setImageUrl(ContextCompat.getDrawable(getApplicationContext(),R.drawable.a1));
        sliderItem2.setImageUrl(ContextCompat.getDrawable(getApplicationContext(),R.drawable.a2));
        sliderItem3.setImageUrl(ContextCompat.getDrawable(getApplicationContext(),R.drawable.a3));
        sliderItem4.setImageUrl(ContextCompat.getDrawable(getApplicationContext(),R.drawable.a4));
        sliderItem5.setImageUrl(ContextCompat.getDrawable(getApplicationContext(),R.drawable.a5));
        sliderItem6.setImageUrl(ContextCompat.getDrawable(getApplicationContext(),R.drawable.a6));


        adapter.addItem(sliderItem1);
        adapter.addItem(sliderItem2);
        adapter.addItem(sliderItem3);
        adapter.addItem(sliderItem4);
        adapter.addItem(sliderItem5);
        adapter.addItem(sliderItem6);



        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.WHITE);
        sliderView.setScrollTimeInSec(3);
        sliderView.setAutoCycle(true);
        sliderView.startAutoCycle();
    }
}
