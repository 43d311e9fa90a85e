// Stand-in for Umeng's share SDK entry point: not served, a sign-in/share service; keeps the last activity result it got.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;
    public int lastRequestCode;
    public int lastResultCode;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Only records both codes; Umeng's SDK acts on the result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        lastRequestCode = requestCode;
        lastResultCode = resultCode;
    }
}
