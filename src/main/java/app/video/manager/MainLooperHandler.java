/*
 * Adds nothing to Handler; the looper passed in decides which thread runs the posted work.
 */
package app.video.manager;

import android.os.Handler;
import android.os.Looper;

/**
 * The manager posts the player's callbacks through this handler, so they run on the main thread.
 */
public class MainLooperHandler extends Handler {
    public MainLooperHandler(Looper looper) {
        super(looper);
    }
}
