// Stand-in for React Native's ReactContext: the bridge needs native libraries that don't load on the JVM.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;
import java.util.List;

public class ReactContext extends ContextWrapper {
    /** What the native side emitted to the script side, [name, data] each, for the host to read. */
    public final List<Object[]> emittedEvents = new ArrayList<>();
    public final List<ActivityEventListener> activityEventListeners = new ArrayList<>();
    public Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.add(listener);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : new ArrayList<>(activityEventListeners)) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * Unlike React Native, which sends the call to the script side, this stub records each emit in
     * emittedEvents; any interface but RCTDeviceEventEmitter fails the cast.
     */
    public <T> T getJSModule(Class<T> jsInterface) {
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (name, data) -> emittedEvents.add(new Object[]{name, data});
        return jsInterface.cast(emitter);
    }
}
