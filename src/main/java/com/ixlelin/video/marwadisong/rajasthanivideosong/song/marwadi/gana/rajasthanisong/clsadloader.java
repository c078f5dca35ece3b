package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

/**
 * The "Loading Ad" dialog that adservice shows while it waits for an ad, and dismisses after.
 */
public class clsadloader extends Dialog {

    public clsadloader(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setContentView(R.layout.dialogloadingad);
    }
}
