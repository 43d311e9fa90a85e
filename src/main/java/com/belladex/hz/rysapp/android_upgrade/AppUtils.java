/*
 * Reads the installed app's versionCode from PackageManager.
 */
package com.belladex.hz.rysapp.android_upgrade;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * @return the versionCode of the installed app
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is installed while this code runs, so the checked exception is
            // rethrown as unchecked instead of being declared.
            throw new IllegalStateException(e);
        }
    }
}
