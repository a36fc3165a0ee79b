// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the real player is a native video renderer (ijkplayer/exo)
// that does not run under Robolectric. Only the members the app calls; no video is decoded or played.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onClickStartIcon(String url, Object... objects);

    void onClickStop(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onClickResume(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
