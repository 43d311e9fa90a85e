/*
 * Hosts the React Native screen and wires in the share, analytics and upgrade helpers. Activity
 * results go to a shared dispatcher and then to the share SDK. Configuration changes are
 * rebroadcast app-wide. Pause and resume are reported to the analytics agent. Five seconds after
 * creation, remote version info is fetched, and an upgrade dialog is shown when the server's code
 * is higher.
 */
package com.belladex.hz.rysapp;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.belladex.hz.rysapp.android_upgrade.AppUtils;
import com.belladex.hz.rysapp.android_upgrade.UpdateDialog;
import com.belladex.hz.rysapp.android_upgrade.VersionInfo;
import com.belladex.hz.rysapp.rnmodules.ShareModule;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import callback.ActivityResultDispatcher;
import com.google.gson.Gson;
import com.facebook.react.ReactActivity;
import lib.support.common.ui.PermissionHelper;

public class MainActivity extends ReactActivity {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result reaches both the dispatcher and the share SDK, whatever the request code.
        ActivityResultDispatcher.dispatch(requestCode, resultCode, data, true);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public final void checkForUpdate(){
        // The installed code is read once, before the request, and captured by the callback.
        int versionCode = AppUtils.getVersionCode(MainActivity.this);
        OkGo.<String>get("https://gateway.app.example/serverless/v2/api/sap/get_version_info").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                VersionInfo versionInfo = new Gson().fromJson(response.body(), VersionInfo.class);
                // A dialog is shown only when success, data and a version code are all present.
                if (versionInfo.isSuccess() &&
                        versionInfo.getData() != null &&
                        versionInfo.getData().getVersionCode() != null){
                    // The server code is a string and is parsed here. For example, installed 12
                    // against "13" shows the dialog, while "12" does not.
                    if (versionCode < Integer.parseInt(versionInfo.getData().getVersionCode())){
                        UpdateDialog.show(MainActivity.this, versionInfo.getData().getPathUrl(), versionInfo.getData().getVersionContent(), versionInfo.getData().getIsUpdate() == 1);
                    }
                }
            }
        });
    }

    /**
     * 配置改变时（如横竖屏切换）
     * 发出广播通知宽高改变
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Receivers must register the exact action "onConfigurationChanged" and read the
        // "newConfig" extra.
        Intent intent=new Intent("onConfigurationChanged");
        intent.putExtra("newConfig", newConfig);
        sendBroadcast(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The permission helper and analytics settings are applied before super.onCreate.
        PermissionHelper.setup(this, true);

        //设置会话续接时间间隔
        MobclickAgent.setSessionContinueMillis(1000);

        /** 设置应用场景 */
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        super.onCreate(savedInstanceState);
        // 初始化友盟
        ShareModule.initSocialSDK(this);

        // 延迟 5 秒检查更新
        new Handler().postDelayed(this::checkForUpdate, 5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
