/*
 * Deferred task that restarts the owner's video on a new URL at a saved offset; EpisodeDialog
 * posts it after releasing the old player.
 */
package app.video.listeners;

import com.belladex.hz.rysapp.video.SampleVideo;

public class DelayedPlayRunnable implements Runnable {
    public final VideoEpisodeSelector owner;
    public final String url;
    public final long position;

    public DelayedPlayRunnable(VideoEpisodeSelector owner, String url, long position) {
        this.owner = owner;
        this.url = url;
        this.position = position;
    }

    @Override
    public void run() {
        // Reuses the video's cache setting, cache path and title, so only the URL changes.
        owner.video.setUp(url, SampleVideo.isCacheWithPlay(owner.video), owner.video.mCachePath, owner.video.mTitle);
        // Set before startPlayLogic, so the saved offset is in place when playback begins.
        owner.video.setSeekOnStart(position);
        owner.video.startPlayLogic();
        owner.video.cancelProgressTimer();
        owner.video.hideAllWidget();
    }
}
