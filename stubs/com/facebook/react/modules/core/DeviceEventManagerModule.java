// Stand-in for React Native's DeviceEventManagerModule: events from native code to the script side.
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
