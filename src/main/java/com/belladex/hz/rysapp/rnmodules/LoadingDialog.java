/*
 * Keeps at most one non-cancellable progress dialog in a static field. show replaces any current
 * dialog and hide dismisses it.
 */
package com.belladex.hz.rysapp.rnmodules;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * The loading dialog ToastModule shows over the top activity and hides again.
 */
public class LoadingDialog {
    private static Dialog dialog;

    public static void show() {
        // Dismissing first means repeated show calls never stack dialogs or lose the reference to
        // an older one.
        hide();
        // The dialog belongs to whichever activity is on top at this moment.
        Activity activity = ActivityUtils.getTopActivity();
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void hide() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
