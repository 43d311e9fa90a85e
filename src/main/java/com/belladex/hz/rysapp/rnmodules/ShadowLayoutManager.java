/*
 * Registers a native ShadowLayout container for React Native under "ShadowLayout" and maps
 * JavaScript props onto its setters. As a ViewGroupManager it can hold React children. Each prop
 * value is forwarded unchanged except shadowColor, which is parsed from a string into an ARGB int.
 */
package com.belladex.hz.rysapp.rnmodules;

import android.content.Context;
import android.graphics.Color;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.lihang.ShadowLayout;

public class ShadowLayoutManager extends ViewGroupManager<ShadowLayout> {


  public Context mContext;
  public static final String REACT_CLASS = "ShadowLayout";
  public static final int DEFAULT_SHADOW_COLOR = 0x2a000000;

  @Override
  public ShadowLayout createViewInstance(ThemedReactContext reactContext) {
    // Overwritten for every new view, so it holds the context of the most recently created
    // ShadowLayout.
    mContext = reactContext;
    return new ShadowLayout(reactContext);
  }

  @Override
  public String getName() {
    return REACT_CLASS;
  }

  @ReactProp(name = "MDx")
  public void setMDx(ShadowLayout shadowLayout, float mDx) {
    shadowLayout.setMDx(mDx);
  }


  @ReactProp(name = "MDy")
  public void setMDy(ShadowLayout shadowLayout, float mDy) {
    shadowLayout.setMDy(mDy);
  }


  /**
   * cornerRadius and shadowLimit arrive as ints and go straight to the view's own setters with no
   * range check.
   */
  @ReactProp(name = "cornerRadius")
  public void setCornerRadius(ShadowLayout shadowLayout, int cornerRadius) {
    shadowLayout.setmCornerRadius(cornerRadius);
  }

  @ReactProp(name = "shadowLimit")
  public void setShadowLimit(ShadowLayout shadowLayout, int shadowLimit) {
    shadowLayout.setmShadowLimit(shadowLimit);
  }
  @ReactProp(name = "shadowColor")
  public void setShadowColor(ShadowLayout shadowLayout, String  shadowColor) {
    // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a colour name. A missing or other string
    // falls back to DEFAULT_SHADOW_COLOR.
    int color = DEFAULT_SHADOW_COLOR;
    try {
      color = Color.parseColor(shadowColor);
    } catch (IllegalArgumentException | NullPointerException badColor) {
    }
    // The colour is applied even when parsing failed, so a bad value replaces any earlier shadow
    // colour with the default rather than keeping it.
    shadowLayout.setmShadowColor(color);
  }

}
