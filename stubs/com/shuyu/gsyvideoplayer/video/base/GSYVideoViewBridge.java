// Stand-in for GSYVideoPlayer's manager type (library not served): the playback calls the player makes on its manager.
package com.shuyu.gsyvideoplayer.video.base;

import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public interface GSYVideoViewBridge {
    void setListener(GSYMediaPlayerListener listener);

    void prepare(String url);

    void start();

    void pause();

    void seekTo(long position);

    long getCurrentPosition();

    void setDisplay(Surface surface);

    void releaseMediaPlayer();
}
