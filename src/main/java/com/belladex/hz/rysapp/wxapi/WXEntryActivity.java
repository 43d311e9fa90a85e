/*
 * Activity inheriting everything from the Umeng social library's WXCallbackActivity, adding
 * nothing.
 */
package com.belladex.hz.rysapp.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity  extends WXCallbackActivity {
}
