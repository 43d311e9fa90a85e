/*
 * The application object owns the React Native host. That host's package list is the single
 * AppReactPackage, and onCreate starts building the React context in the background as soon as the
 * process starts.
 */
package com.belladex.hz.rysapp;

import android.app.Application;

import com.belladex.hz.rysapp.rnmodules.AppReactPackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import java.util.Collections;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {
    /**
     * Created together with the application instance, so getReactNativeHost returns this same host
     * for the whole life of the process.
     */
    public final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            return Collections.singletonList(new AppReactPackage());
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The React instance exists from the start, so LoginModule can emit while the guide shows.
        mReactNativeHost.getReactInstanceManager().createReactContextInBackground();
    }
}
