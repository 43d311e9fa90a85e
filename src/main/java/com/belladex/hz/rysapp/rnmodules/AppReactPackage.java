/*
 * Registers the native modules and view managers that React Native exposes to scripts. The host in
 * MainApplication asks for both lists when it builds its React context.
 */
package com.belladex.hz.rysapp.rnmodules;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.zaltaro.device.DeviceModule;

import java.util.Arrays;
import java.util.List;

/**
 * The app's native modules and views, as the scripts find them by name.
 */
public class AppReactPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Every module receives the same context, and a new set is created for each React context,
        // so state kept in a module lasts only as long as that context.
        return Arrays.asList(
                new LoginModule(reactContext),
                new MarketModule(reactContext),
                new PlayVideoModule(reactContext),
                new ToastModule(reactContext),
                new DeviceModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.asList(new ImageViewManager(), new ShadowLayoutManager());
    }
}
