// Stand-in for lib_zxing's scanner activity (not served; it drives the camera, a device): a plain activity.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;

/**
 * Empty here: it never scans or sets a result, unlike lib_zxing's scanner.
 */
public class CaptureActivity extends Activity {
}
