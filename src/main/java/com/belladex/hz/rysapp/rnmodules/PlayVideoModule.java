/*
 * Registered under MODULE_NAME, this module lets JavaScript open PlayActivity with a video URL and
 * a cover picture URL passed as intent extras.
 */
package com.belladex.hz.rysapp.rnmodules;

import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.belladex.hz.rysapp.ui.activity.PlayActivity;

public class PlayVideoModule extends ReactContextBaseJavaModule {
    public Context mContext;
    public final static String MODULE_NAME = "PlayViedoModule";
    public PlayVideoModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void playVideo(String videoUrl,String picUrl) {
        Intent intent = new Intent(mContext, PlayActivity.class);
        // NEW_TASK is needed because the intent is started from the React application context
        // rather than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The extra keys "videoUrl" and "picUrl" must match the names PlayActivity reads in
        // onCreate.
        intent.putExtra("videoUrl",videoUrl);
        intent.putExtra("picUrl",picUrl);
        mContext.startActivity(intent);
    }

}
