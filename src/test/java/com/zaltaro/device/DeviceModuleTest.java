/*
 * Exercises DeviceModule's promise-based methods the way the script side would call them. Device
 * and network facts come back as JSON strings, while the camera, gallery and code-scanner flows
 * first ask for permissions and then resolve from the result of an activity started for result.
 * The anonymous Promise records the last outcome in settled, call clears it before each call, and
 * answer also delivers a chosen result to the activity the call started. These flows need an
 * activity from start, and permission answers go to MainActivity so that they reach the module.
 */
package com.zaltaro.device;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.*;
import android.net.wifi.WifiManager;
import android.os.*;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.belladex.hz.rysapp.MainActivity;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Promise;
import com.google.gson.*;
import com.uuzuche.lib_zxing.activity.*;

import java.io.File;
import java.lang.reflect.Field;
import java.util.*;
import java.util.function.Consumer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DeviceModuleTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Taken from the application's React instance manager, so it is the same module instance the
     * app registered.
     */
    private final DeviceModule device = (DeviceModule) ((ReactApplication) app).getReactNativeHost()
            .getReactInstanceManager().nativeModules.stream().filter(m -> m instanceof DeviceModule).findFirst().get();
    private Object settled;
    /** The script side: keeps what the module settled with (a rejection as its code). */
    private final Promise script = new Promise() {
        public void resolve(Object value) { settled = value; }
        public void reject(String code, String message) { settled = code; }
    };
    private MainActivity main;

    /** FileProvider caches its roots per process; each Robolectric test has new storage. */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // Reads FileProvider's private static cache by reflection; if the field were renamed,
        // getDeclaredField would throw NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private MainActivity start() {
        return main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Object call(Consumer<Promise> method) {
        // Cleared first, so null afterwards means the method did not settle synchronously.
        settled = null;
        method.accept(script);
        return settled;
    }

    /** Calls the method and answers the activity it started. */
    private Object answer(Consumer<Promise> method, int resultCode, Intent data) {
        call(method);
        // getNextStartedActivityForResult returns null when the method started nothing, and
        // reading intent would then throw NullPointerException.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, resultCode, data);
        return settled;
    }

    @Test
    public void deviceAndNetworkValues() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo
                .newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo keeps the first octet in the low byte: the bytes c0, 00, 02, 01, read from low
        // to high, give 192.0.2.1.
        dhcp.ipAddress = 0x010200c0;
        shadowOf(app.getSystemService(WifiManager.class)).setDhcpInfo(dhcp);
        JsonObject info = JsonParser.parseString((String) call(device::getPhoneInfo)).getAsJsonObject();
        assertEquals(Build.MODEL, info.get("model").getAsString());
        assertEquals(Build.MANUFACTURER, info.get("manufacturer").getAsString());
        assertEquals(Build.VERSION.SDK_INT, info.get("sdkVersionCode").getAsInt());
        JsonObject wifi = JsonParser.parseString((String) call(device::getWiftStatus)).getAsJsonObject();
        assertTrue(wifi.get("isWifiConnected").getAsBoolean());
        assertEquals("192.0.2.1", wifi.get("IpAddressByWifi").getAsString());
        assertEquals("NETWORK_WIFI", call(device::getNetWorkType));
        assertEquals(call(device::getUuid), call(device::getUuid));
    }

    @Test
    public void cameraAsksPermissionsAndResolvesTheSavedFile() {
        // With no current activity, camera rejects with the E_ACTIVITY_DOES_NOT_EXIST code.
        assertEquals(DeviceModule.E_ACTIVITY_DOES_NOT_EXIST, call(device::camera));
        start();
        // With an activity present, camera settles nothing yet and asks for the module's
        // permissions instead.
        assertNull(call(device::camera));
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(device.permissions, asked);
        // Each -1 is PERMISSION_DENIED, so the module shows its refusal toast; the 0s below are
        // PERMISSION_GRANTED.
        main.onRequestPermissionsResult(DeviceModule.TAKE_CAMERA, asked, new int[]{-1, -1});
        assertEquals("请同意相关权限，否则功能无法使用", ShadowToast.getTextOfLatestToast());
        // Granting on the application first makes any permission check the module performs agree
        // with the answer.
        shadowOf(main.getApplication()).grantPermissions(asked);
        main.onRequestPermissionsResult(DeviceModule.TAKE_CAMERA, asked, new int[]{0, 0});
        assertEquals("相关权限获取成功", ShadowToast.getTextOfLatestToast());

        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI uses the com.zaltaro.fileprovider authority and the external root, and
        // ends in the new file's name.
        assertEquals("content://com.zaltaro.fileprovider/external/" + output.getLastPathSegment(), output.toString());
        shadowOf(main).receiveResult(camera, RESULT_CANCELED, null);
        // A cancelled capture leaves the promise unsettled.
        assertNull(settled);
        shadowOf(main).receiveResult(camera, RESULT_OK, null);
        // A successful capture resolves the saved file's path even with null result data.
        assertEquals(new File(Environment.getExternalStorageDirectory(), output.getLastPathSegment()).getPath(), settled);
    }

    @Test
    public void photoResolvesThePickedPath() {
        start();
        call(device::photo);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(main).receiveResult(pick, RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/a.jpg")));
        // A file URI resolves to its path directly; a content URI is looked up through the
        // resolver's _data column below.
        assertEquals("/sdcard/a.jpg", settled);
        RoboCursor images = new RoboCursor();
        images.setColumnNames(List.of("_data"));
        images.setResults(new Object[][]{{"/sdcard/DCIM/7.jpg"}});
        Uri picked = Uri.parse("content://pictures/7");
        shadowOf(app.getContentResolver()).setCursor(picked, images);
        assertEquals("/sdcard/DCIM/7.jpg", answer(device::photo, RESULT_OK, new Intent().setData(picked)));
    }

    @Test
    public void scannerResolvesTextOrRejects() {
        start();
        assertNull(call(device::sandCode));
        shadowOf(main.getApplication()).grantPermissions(device.permissions);
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, device.permissions, new int[]{0, 0});
        // After the grant, the scanner opens at once.
        assertEquals(CaptureActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Permissions are granted now, so each later sandCode call starts the scanner directly,
        // which answer relies on. Success gives the text, a failed result gives "failed", a
        // missing result type gives "error", and a cancel settles nothing.
        assertEquals("text", answer(device::sandCode, RESULT_OK,
                new Intent().putExtra(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS).putExtra(CodeUtils.RESULT_STRING, "text")));
        assertEquals("failed", answer(device::sandCode, RESULT_OK, new Intent().putExtra(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED)));
        assertEquals("error", answer(device::sandCode, RESULT_OK, new Intent()));
        assertNull(answer(device::sandCode, RESULT_CANCELED, new Intent()));
    }
}
