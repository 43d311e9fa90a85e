// Stand-in for the activity setup helper called before content is set: not served; with fullScreen it makes the window full screen.
package lib.support.common.ui;

import android.app.Activity;
import android.view.WindowManager;

public class PermissionHelper {
    public static void setup(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
