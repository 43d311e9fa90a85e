// Stand-in for GSYVideoPlayer's media listener type (library not served): what the manager tells the player on the main thread.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    /**
     * Playback ended: the media reached its end or all playback was released.
     */
    void onCompletion();

    void onError(int what, int extra);

    void onVideoSizeChanged(int width, int height);

    /**
     * Back was pressed while a full-screen player view is shown.
     */
    void onBackFullscreen();
}
