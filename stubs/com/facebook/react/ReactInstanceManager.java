// Stand-in for React Native's ReactInstanceManager: creates the context with every package's modules and
// view managers (there is no script bundle to run), and hands the host activity's events to them.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    private final Application application;
    private final List<ReactPackage> packages;
    private ReactApplicationContext currentReactContext;
    public final List<NativeModule> nativeModules = new ArrayList<>();
    public final List<ViewManager> viewManagers = new ArrayList<>();

    public ReactInstanceManager(Application application, List<ReactPackage> packages) {
        this.application = application;
        this.packages = packages;
    }

    /**
     * Builds the context and every package's modules synchronously on the calling thread, with no
     * script; React Native's version works on a background thread and loads the bundle.
     */
    public void createReactContextInBackground() {
        currentReactContext = new ReactApplicationContext(application);
        for (ReactPackage reactPackage : packages) {
            nativeModules.addAll(reactPackage.createNativeModules(currentReactContext));
            viewManagers.addAll(reactPackage.createViewManagers(currentReactContext));
        }
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }

    public void onHostResume(Activity activity) {
        currentReactContext.currentActivity = activity;
    }

    public void onHostDestroy(Activity activity) {
        if (currentReactContext.currentActivity == activity) {
            currentReactContext.currentActivity = null;
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        currentReactContext.onActivityResult(activity, requestCode, resultCode, data);
    }
}
