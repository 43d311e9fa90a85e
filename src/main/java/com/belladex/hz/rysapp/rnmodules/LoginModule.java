/*
 * Lets native code push named events to JavaScript through the device event emitter, using a
 * context that is stored statically when the module is constructed.
 */
package com.belladex.hz.rysapp.rnmodules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class LoginModule extends ReactContextBaseJavaModule {
    public static ReactApplicationContext mContext;

    public LoginModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
    }

    /**
     * Static, so callers need no module instance, but a LoginModule must be constructed first or
     * mContext is still null.
     */
    public static void sendEvent(String eventName,
                                 WritableMap params) {
        mContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }
    @Override
    public String getName() {
        return "LoginModule";
    }
}
