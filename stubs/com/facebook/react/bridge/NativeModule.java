// Stand-in for React Native's NativeModule: a module the script side finds by name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
