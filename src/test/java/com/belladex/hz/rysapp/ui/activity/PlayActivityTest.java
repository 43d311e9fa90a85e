/*
 * Tests PlayActivity against Robolectric's ShadowMediaPlayer and offers static helpers that
 * SampleVideoTest reuses. media registers the URL's playback info before any player sees it, and
 * start builds the activity on that URL while preparation is still pending. idle advances the main
 * looper's clock, and mediaPlayer reads the player held by the shared SampleVideoManager.
 */
package com.belladex.hz.rysapp.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Looper;

import com.belladex.hz.rysapp.R;
import com.belladex.hz.rysapp.rnmodules.PlayVideoModule;
import com.facebook.react.ReactApplication;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import app.video.manager.SampleVideoManager;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    public static final String URL = "http://media.test/1.mp4";

    /** Registers the media as the host's, as a device would serve it: one minute long, ready a second after asked. */
    public static void media(String url) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 1000));
    }

    /**
     * Runs everything due within the given time on the main looper's clock. idle(1000) lets the
     * one-second preparation complete, and idle(0) runs only what is already due.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Becomes null once the exit button has released the player.
     */
    public static MediaPlayer mediaPlayer() {
        return SampleVideoManager.getInstance().mediaPlayer;
    }

    /** PlayActivity started on URL, still preparing it. */
    public static ActivityController<PlayActivity> start() {
        // The media info goes in first, so the player can take the URL during setup.
        media(URL);
        return Robolectric.buildActivity(PlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtra("videoUrl", URL)).setup();
    }

    @Test
    public void playVideoStartsThePlayerOnTheUrl() {
        media(URL);
        ((PlayVideoModule) ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().nativeModules.stream().filter(m -> m instanceof PlayVideoModule)
                .findFirst().get()).playVideo(URL, "http://media.test/1.png");
        // The module starts the activity from the application context, so the intent is recorded
        // on the application's shadow and then used to build the real activity.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class, started).setup().get();
        idle(1000);
        // The video view's state field is 2 once preparation has completed.
        assertEquals(2, activity.videoPlayer.mCurrentState);
        assertEquals(DataSource.toDataSource(URL), shadowOf(mediaPlayer()).getDataSource());
        assertEquals(State.STARTED, shadowOf(mediaPlayer()).getState());
    }

    @Test
    public void fullscreenBackPauseAndResume() {
        ActivityController<PlayActivity> controller = start();
        idle(1000);
        PlayActivity activity = controller.get();
        MediaPlayer player = mediaPlayer();
        // Pausing and resuming the activity pauses and restarts the same player.
        controller.pause();
        assertEquals(State.PAUSED, shadowOf(player).getState());
        controller.resume();
        assertEquals(State.STARTED, shadowOf(player).getState());

        activity.videoPlayer.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Back from fullscreen only restores portrait: the activity stays and playback continues.
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());
        assertEquals(State.STARTED, shadowOf(player).getState());

        activity.findViewById(R.id.exit_btn).performClick();
        // Runs the posted release work so the player state and the manager field can be checked.
        idle(0);
        assertTrue(activity.isFinishing());
        assertEquals(State.END, shadowOf(player).getState());
        assertNull(mediaPlayer());
    }
}
