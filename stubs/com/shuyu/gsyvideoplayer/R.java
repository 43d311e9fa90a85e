// Stand-in for GSYVideoPlayer's R (library not served): the two view ids the app's manager names, unique at run time.
package com.shuyu.gsyvideoplayer;

import android.view.View;

public final class R {
    public static final class id {
        public static final int ad_small_id = View.generateViewId();
        public static final int ad_full_id = View.generateViewId();
    }
}
