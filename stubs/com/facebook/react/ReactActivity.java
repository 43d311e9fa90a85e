// Stand-in for React Native's ReactActivity: an AppCompatActivity that reports resume, destroy and permission
// answers to the application's React instance. It shows no script UI (there is no script bundle).
package com.facebook.react;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.facebook.react.bridge.NativeModule;

public class ReactActivity extends AppCompatActivity {
    public ReactInstanceManager getReactInstanceManager() {
        return ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
    }

    @Override
    public void onResume() {
        super.onResume();
        getReactInstanceManager().onHostResume(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getReactInstanceManager().onHostDestroy(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes answers to every module implementing OnRequestPermissionsResultCallback; React
        // Native's ReactActivity passes them only to the listener given to its requestPermissions.
        for (NativeModule module : getReactInstanceManager().nativeModules) {
            if (module instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
                ((ActivityCompat.OnRequestPermissionsResultCallback) module).onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
