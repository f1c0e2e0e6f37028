package com.ys.variety.photoview;

import android.annotation.TargetApi;
import android.view.View;

/**
 * A class for Android SDK versions 16+.
 */
@TargetApi(16)
public class SDK16 {

    /**
     * View.postOnAnimation needs API 16; callers must check the SDK level first.
     */
    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
