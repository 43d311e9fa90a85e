/*
 * Connects the GSY player to a single Android MediaPlayer. prepare posts its work to handler, and
 * that work releases any old player, builds a new one on the current surface and starts
 * asynchronous preparation. The player's prepared, completion, size and error callbacks are
 * re-posted to mainLooperHandler and then delivered to listener. start, pause, seek and position
 * calls act on mediaPlayer directly from the caller's thread. handler and mainLooperHandler are
 * assigned from outside and are dereferenced by prepare and releaseMediaPlayer, so both must be
 * set first.
 */
package app.video.manager;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.IOException;

/**
 * Plays one url at a time with Android's MediaPlayer. Preparing and releasing run in order on
 * handler; the player's callbacks run on mainLooperHandler.
 */
public class BaseVideoManager implements GSYVideoViewBridge {
    public Handler handler;
    public MainLooperHandler mainLooperHandler;
    public MediaPlayer mediaPlayer;
    public Surface surface;
    public GSYMediaPlayerListener listener;
    /**
     * Only stored and returned here; nothing in this class assigns it.
     */
    public GSYMediaPlayerListener lastListener;

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public GSYMediaPlayerListener lastListener() {
        return lastListener;
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void prepare(final String url) {
        handler.post(() -> {
            // Releasing first keeps at most one MediaPlayer alive, so a second prepare drops the
            // player built by the first.
            release();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setSurface(surface);
            // Each callback reads listener when it runs on the main looper, not when it is
            // registered, so a setListener call in between redirects it.
            mediaPlayer.setOnPreparedListener(mp -> mainLooperHandler.post(() -> listener.onPrepared()));
            mediaPlayer.setOnCompletionListener(mp -> mainLooperHandler.post(() -> listener.onCompletion()));
            mediaPlayer.setOnVideoSizeChangedListener(
                    (mp, width, height) -> mainLooperHandler.post(() -> listener.onVideoSizeChanged(width, height)));
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mainLooperHandler.post(() -> listener.onError(what, extra));
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener as well.
                return true;
            });
            try {
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                // A data source that cannot be opened is reported through the same onError path,
                // with MEDIA_ERROR_UNKNOWN as what and MEDIA_ERROR_IO as extra.
                mainLooperHandler.post(() -> listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO));
            }
        });
    }

    @Override
    public void start() {
        mediaPlayer.start();
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public void seekTo(long position) {
        mediaPlayer.seekTo((int) position);
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public void setDisplay(Surface surface) {
        // Stored even when no player exists yet, so the next prepare attaches this surface.
        this.surface = surface;
        if (mediaPlayer != null)
            mediaPlayer.setSurface(surface);
    }

    @Override
    public void releaseMediaPlayer() {
        // Posted rather than run inline so the release is ordered after any prepare already queued
        // on the same handler.
        handler.post(this::release);
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
