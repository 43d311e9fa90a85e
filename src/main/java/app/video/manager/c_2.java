package app.video.manager;

public class c_2 {
    /**
     * Releases all playback: the current player is told playback ended, then the MediaPlayer is
     * released.
     */
    public static void c() {
        SampleVideoManager manager = SampleVideoManager.getInstance();
        if (manager.listener() != null)
            manager.listener().onCompletion();
        manager.releaseMediaPlayer();
    }
}
