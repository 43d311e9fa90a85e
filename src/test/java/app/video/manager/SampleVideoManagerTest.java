/*
 * Checks that exitFullScreen acts only while a player carrying the full-screen id sits in the
 * content view. It returns false before such a player is added, removes it and returns true once,
 * and then returns false again.
 */
package app.video.manager;

import static com.belladex.hz.rysapp.ui.activity.PlayActivityTest.start;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import com.belladex.hz.rysapp.ui.activity.PlayActivity;
import com.belladex.hz.rysapp.video.SampleVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SampleVideoManagerTest {
    @Test
    public void exitFullScreenOnlyWhileAFullScreenPlayerIsShown() {
        PlayActivity activity = start().get();
        assertFalse(SampleVideoManager.exitFullScreen(activity));

        SampleVideo full = new SampleVideo(activity, null);
        full.setId(SampleVideoManager.adFullId);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(full);
        // Set before the call so the manager's last listener is the activity's own player when
        // exitFullScreen runs.
        SampleVideoManager.getInstance().lastListener = activity.videoPlayer;
        assertTrue(SampleVideoManager.exitFullScreen(activity));
        assertNull(full.getParent());
        // After the exit, the decor view still hides the navigation bar.
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        assertFalse(SampleVideoManager.exitFullScreen(activity));
    }
}
