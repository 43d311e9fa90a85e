/*
 * Builds and shows a one-button AlertDialog whose button hands the url to whichever app handles
 * ACTION_VIEW.
 */
package com.belladex.hz.rysapp.android_upgrade;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

public class UpdateDialog {

    /**
     * Shows what the new version brings; the update button opens the download address.
     * A forced update cannot be cancelled.
     */
    public static void show(Activity activity, String url, String content, boolean forced) {
        new AlertDialog.Builder(activity)
                .setMessage(content)
                .setPositiveButton("立即更新", (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                .setCancelable(!forced)
                .show();
    }
}
