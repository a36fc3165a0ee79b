// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the real player is a native video renderer (ijkplayer/exo)
// that does not run under Robolectric. Only the members the app calls; no video is decoded or played.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class GSYVideoManager {
    /** The player shown full screen by startWindowFullscreen, or null. */
    private static StandardGSYVideoPlayer fullPlayer;

    private GSYVideoManager() {
    }

    public static void setFullPlayer(StandardGSYVideoPlayer player) {
        fullPlayer = player;
    }

    public static boolean isFullState(Activity activity) {
        return fullPlayer != null;
    }

    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = fullPlayer;
        if (player == null) return false;
        fullPlayer = null;
        player.onQuitFullscreen();
        return true;
    }

    public static void releaseAllVideos() {
        fullPlayer = null;
    }
}
