/*
 * Process-wide video manager reached through a lazily created singleton, with static helpers that
 * end playback and leave full screen. The constructor sets one handler on the main looper and
 * another on the looper of the thread that creates it. Both static helpers go through getInstance,
 * so they create the manager if none exists yet.
 */
package app.video.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public class SampleVideoManager extends BaseVideoManager {
    @SuppressLint("StaticFieldLeak")
    public static SampleVideoManager instance;

    //SmallView的id
    public static final int adSmallId = R.id.ad_small_id;
    //FullView的id
    public static final int adFullId = R.id.ad_full_id;

    public SampleVideoManager() {
        mainLooperHandler = new MainLooperHandler(Looper.getMainLooper());
        handler = new Handler();
    }

    /**
     * Synchronized, so concurrent first calls create only one instance; the first call needs a
     * thread with a Looper, since the constructor builds a plain Handler.
     */
    public static synchronized SampleVideoManager getInstance() {
        if (instance == null)
            instance = new SampleVideoManager();
        return instance;
    }

    /**
     * Releases all playback: the current player is told playback ended, then the MediaPlayer is
     * released.
     */
    public static void releaseAllVideos() {
        SampleVideoManager manager = SampleVideoManager.getInstance();
        // The listener hears of completion before the media player is released, while it still
        // exists.
        if (manager.listener() != null)
            manager.listener().onCompletion();
        manager.releaseMediaPlayer();
    }

    public static boolean exitFullScreen(Context context) {
        // Searches the activity's content view for the full-screen id; finding it means full
        // screen is showing.
        View viewFull = ((ViewGroup) CommonUtil.scanForActivity(context).findViewById(android.R.id.content)).findViewById(adFullId);
        if (viewFull != null) {
            CommonUtil.hideNavKey(context);

            if (SampleVideoManager.getInstance().lastListener() != null)
                SampleVideoManager.getInstance().lastListener().onBackFullscreen();
            return true;
        }
        return false;
    }
}
