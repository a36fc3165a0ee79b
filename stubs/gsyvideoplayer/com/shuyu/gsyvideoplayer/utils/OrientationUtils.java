// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the real player is a native video renderer (ijkplayer/exo)
// that does not run under Robolectric. Only the members the app calls; no video is decoded or played.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Switches the activity between portrait and landscape on each resolveByClick(). */
public class OrientationUtils {
    private final Activity activity;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
    }

    public void setIsPause(boolean isPause) {
    }

    /** No sensor listener is registered here, so there is nothing to release. */
    public void releaseListener() {
    }

    public void resolveByClick() {
        boolean landscape = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
