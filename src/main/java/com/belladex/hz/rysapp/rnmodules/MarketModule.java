package com.belladex.hz.rysapp.rnmodules;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class MarketModule extends ReactContextBaseJavaModule {
  public static ReactApplicationContext mContext;

  public MarketModule(ReactApplicationContext reactContext) {
    super(reactContext);
    mContext = reactContext;
  }

  @Override
  public String getName() {
    return "Market";
  }

  @ReactMethod
  public void goToMarket() {
    try {
      // The package name comes from the stored context, so the link always points at the app that
      // hosts this module.
      Uri uri = Uri.parse("market://details?id="+mContext.getPackageName());
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      ActivityUtils.startActivity(intent);
    } catch (Exception e) {
      // Every exception in the try block ends here, so a failure shows the toast and prints the
      // trace instead of reaching the bridge.
      Toast.makeText(mContext,"您的手机没有安装Android应用市场",Toast.LENGTH_SHORT).show();
      e.printStackTrace();
    }
  }
}
