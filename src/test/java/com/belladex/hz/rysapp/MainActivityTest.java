/*
 * Starts MainActivity under Robolectric and checks what it wires up. The tests cover full-screen
 * flags and the share module's activity, analytics pause and resume reports, and the update check
 * against a local HTTPS server. They also cover the configuration-change broadcast and the
 * forwarding of activity results to a native module and the share API. The update test routes the
 * app's HTTP client to a mock server through custom DNS, a port rewrite and a trusted test
 * certificate, then serves four version answers in order.
 */
package com.belladex.hz.rysapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.WindowManager;

import com.belladex.hz.rysapp.rnmodules.ShareModule;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Promise;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.common.ISysListener;
import com.umeng.socialize.UMShareAPI;
import com.zaltaro.device.DeviceModule;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void autoPages() {
        // Runs after every test to restore the default page mode, because one test changes that
        // global setting.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Test
    public void startSetsUpAndPauseResumeReachAnalytics() {
        // Umeng's default AUTO mode collects pages itself and ignores onResume/onPause.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertSame(activity, ShareModule.mActivity);

        List<String> reported = new ArrayList<>();
        // The listener records each callback it receives into reported, in arrival order.
        MobclickAgent.getAgent().a(new ISysListener() {
            public void onAppResume() { reported.add("resume"); }
            public void onAppPause() { reported.add("pause"); }
        });
        // One pause followed by one resume must produce exactly one report of each, in that order.
        controller.pause().resume();
        assertEquals(List.of("pause", "resume"), reported);
    }

    @Test
    public void updateDialogOnlyForANewerVersion() throws Exception {
        MockWebServer server = new MockWebServer();
        // A throwaway certificate for the host name the app calls, so the TLS host-name check
        // passes against the mock server.
        HeldCertificate cert = new HeldCertificate.Builder().addSubjectAlternativeName("gateway.app.example").build();
        // The second argument false means no proxy tunnel.
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory(), false);
        // The client trusts only this certificate, matching the one the server presents.
        HandshakeCertificates trust = new HandshakeCertificates.Builder().addTrustedCertificate(cert.certificate()).build();
        // The app's address names a host on port 443: map it to this machine and to the server's port.
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager())
                .dns(host -> List.of(InetAddress.getLoopbackAddress()))
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder().port(server.getPort()).build()).build()))
                .build();
        // Replaces OkGo's shared client, so every request the app sends through OkGo uses this
        // routing.
        OkGo.getInstance().setOkHttpClient(client);
        // Answers are served in request order: a forced update to 2, an optional one to 3, then
        // version 1, then a failed reply. The last two must not add a dialog.
        server.enqueue(answer(true, "2", 1));
        server.enqueue(answer(true, "3", 0));
        server.enqueue(answer(true, "1", 0));
        server.enqueue(answer(false, "9", 0));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the main looper so the startup update check gets sent.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The HTTP call runs on OkHttp's own threads, so the test waits for it and then drains the
        // main looper, where the reply is handled.
        await(client);
        assertEquals("/serverless/v2/api/sap/get_version_info", server.takeRequest().getPath());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("new in 2", shadowOf(dialog).getMessage());
        // isUpdate 1 must produce a dialog that cannot be cancelled.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The button must start a VIEW intent for the pathUrl in the first answer.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://dl.example/2.apk", open.getDataString());

        activity.checkForUpdate();
        await(client);
        // The second answer, version 3 with isUpdate 0, must produce a cancellable dialog.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
        // Counted now, so the final check can show that the last two answers added no dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        activity.checkForUpdate();
        await(client);
        activity.checkForUpdate();
        await(client);
        // Four requests show that every check reached the server, even when no dialog followed.
        assertEquals(4, server.getRequestCount());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        server.shutdown();
    }

    private static MockResponse answer(boolean success, String versionCode, int isUpdate) {
        // Builds the reply JSON that VersionInfo reads, with the version placed into pathUrl and
        // versionContent. For example, answer(true, "2", 1) gives a url ending in 2.apk, the text
        // new in 2 and isUpdate 1.
        return new MockResponse().setBody("{\"success\":" + success + ",\"data\":{\"versionCode\":\"" + versionCode
                + "\",\"pathUrl\":\"https://dl.example/" + versionCode + ".apk\",\"versionContent\":\"new in "
                + versionCode + "\",\"isUpdate\":" + isUpdate + "}}");
    }

    private static void await(OkHttpClient client) throws InterruptedException {
        // Polls at most 500 times at 10 ms, about five seconds, until OkHttp reports no running
        // calls, then drains the main looper once.
        for (int i = 0; i < 500 && client.dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void configurationChangeIsBroadcast() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Configuration config = new Configuration(controller.get().getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange delivers the landscape config to the running activity.
        controller.configurationChange(config);
        // Takes the first broadcast whose action is onConfigurationChanged and checks that its
        // newConfig extra equals the config sent.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "onConfigurationChanged".equals(i.getAction())).findFirst().get();
        assertEquals(config, sent.getParcelableExtra("newConfig"));
    }

    @Test
    public void activityResultReachesModulesAndShareApi() {
        // Both permissions are granted before the activity starts, so the camera call follows its
        // granted path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Looks up the DeviceModule instance the running React host created, not a new one, so the
        // activity's result can reach it.
        DeviceModule device = (DeviceModule) ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().nativeModules.stream().filter(m -> m instanceof DeviceModule).findFirst().get();
        Object[] answer = new Object[1];
        device.camera(new Promise() {
            public void resolve(Object value) { answer[0] = value; }
            // A rejection stores its code, so a failure shows up as a mismatch below rather than
            // as null.
            public void reject(String code, String message) { answer[0] = code; }
        });
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // Returning RESULT_OK through the activity is the only route by which the result reaches
        // the module and the share API.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertNotNull(device.cameraSavePath);
        // The promise must resolve with the save path the module chose for the photo.
        assertEquals(String.valueOf(device.cameraSavePath), answer[0]);
        // The share API must see the same request code, showing the activity forwards results to
        // it too.
        assertEquals(DeviceModule.TAKE_CAMERA, UMShareAPI.get(activity).lastRequestCode);
        assertEquals(Activity.RESULT_OK, UMShareAPI.get(activity).lastResultCode);
    }
}
