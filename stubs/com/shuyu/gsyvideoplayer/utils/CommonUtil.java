// Stand-in for GSYVideoPlayer's CommonUtil (library not served): the activity lookup and nav-key hiding the app calls.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public class CommonUtil {
    /**
     * The activity a view's context belongs to, unwrapping context wrappers; null if there is none.
     */
    public static Activity scanForActivity(Context context) {
        if (context instanceof Activity)
            return (Activity) context;
        if (context instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }

    public static void hideNavKey(Context context) {
        scanForActivity(context).getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
