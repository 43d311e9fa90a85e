package com.belladex.hz.rysapp.rnmodules;

import android.app.Activity;

import com.umeng.socialize.UMShareAPI;

/**
 * Umeng share and sign-in; their calls start from the activity given at init.
 */
public class ShareModule {
    public static Activity ma;
    public static UMShareAPI mShareAPI;

    public static void initSocialSDK(Activity activity) {
        ma = activity;
        mShareAPI = UMShareAPI.get(activity);
    }
}
