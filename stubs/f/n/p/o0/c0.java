// Stand-in for the loading-dialog helper ToastModule calls (not served): b() shows a loading dialog over the
// top activity, a() hides it.
package f.n.p.o0;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.ActivityUtils;

public class c0 {
    private static Dialog dialog;

    public static void b() {
        a();
        Activity activity = ActivityUtils.getTopActivity();
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void a() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
