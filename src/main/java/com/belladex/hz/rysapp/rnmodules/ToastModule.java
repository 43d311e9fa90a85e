package com.belladex.hz.rysapp.rnmodules;

import android.graphics.Color;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class ToastModule extends ReactContextBaseJavaModule {
  public static ReactApplicationContext mContext;


  public ToastModule(ReactApplicationContext reactContext) {
    super(reactContext);
    mContext = reactContext;
  }

  @Override
  public String getName() {
    return "ToastModule";
  }


  @ReactMethod
  public void showToast(String msg) {
    // Alpha 0x82 is 130/255, about 51% opaque, over black.
    int color = Color.parseColor("#82000000");
    // These setters change ToastUtils' default maker, so they also apply to any later toast shown
    // through ToastUtils.
    ToastUtils.getDefaultMaker().setBgColor(color);
    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
    ToastUtils.getDefaultMaker().setTextColor(Color.WHITE);
    ToastUtils.showLong(msg);
  }

  /**
   * msg and duration are ignored, because LoadingDialog.show() takes no arguments.
   */
  @ReactMethod
  public void showLoading(String msg, int duration) {
    LoadingDialog.show();
  }

  @ReactMethod
  public void hideLoading() {
    LoadingDialog.hide();
  }
}
