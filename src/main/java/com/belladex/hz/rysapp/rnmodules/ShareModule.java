/*
 * Holds an activity and the share API obtained for it in static fields. Both stay null until
 * initSocialSDK runs.
 */
package com.belladex.hz.rysapp.rnmodules;

import android.app.Activity;

import com.umeng.socialize.UMShareAPI;

/**
 * Umeng share and sign-in; their calls start from the activity given at init.
 */
public class ShareModule {
    public static Activity mActivity;
    public static UMShareAPI mShareAPI;

    public static void initSocialSDK(Activity activity) {
        mActivity = activity;
        mShareAPI = UMShareAPI.get(activity);
    }
}
