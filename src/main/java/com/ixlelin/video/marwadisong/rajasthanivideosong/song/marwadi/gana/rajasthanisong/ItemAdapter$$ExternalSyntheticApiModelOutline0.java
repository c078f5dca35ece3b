package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong;

import android.app.NotificationChannel;

public final /* synthetic */ class ItemAdapter$$ExternalSyntheticApiModelOutline0 {
    /**
     * Wraps the NotificationChannel constructor, which exists only on API 26 and above.
     */
    public static /* synthetic */ NotificationChannel m(String str, CharSequence charSequence, int i) {
        return new NotificationChannel(str, charSequence, i);
    }
}
