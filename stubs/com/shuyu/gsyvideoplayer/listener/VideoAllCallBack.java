// Stand-in for GSYVideoPlayer's callback type for the player's owner (library not served).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url);
}
