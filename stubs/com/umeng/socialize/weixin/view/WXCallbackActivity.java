// Stand-in for Umeng's WeChat callback activity: not served, a sign-in/share service; a plain activity.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

/**
 * Empty here, unlike Umeng's, which handles WeChat's callback.
 */
public class WXCallbackActivity extends Activity {
}
