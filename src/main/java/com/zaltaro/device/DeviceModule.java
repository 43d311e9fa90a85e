package com.zaltaro.device;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import lib.security.sdk.core.common.util.AppUtil;
import lib.device.model.DeviceInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import lib.permission.support.util.PermissionHelper;

import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.util.List;

/**
 * React Native module exposed to scripts as "Device". The camera, photo and scan calls share one
 * pending promise, which onActivityResult settles later.
 */
public class DeviceModule extends ReactContextBaseJavaModule implements EasyPermissions.PermissionCallbacks {


    public Context mContext;


    //声明权限
    public String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String E_ACTIVITY_DOES_NOT_EXIST = "E_ACTIVITY_DOES_NOT_EXIST";
    public static final String E_FAILED_TO_SHOW_PICKER = "E_FAILED_TO_SHOW_PICKER";
    public static final String E_NO_IMAGE_DATA_FOUND = "E_NO_IMAGE_DATA_FOUND";
    public static final String E_PICKER_CANCELLED = "E_PICKER_CANCELLED";


    //调用摄像头
    public Promise mPickerPromise;
    public Uri uri;

    //照片保存路径
    public File cameraSavePath;


    public static final int TAKE_CAMERA = 1;
    public static final int TAKE_PICTURE = 2;
    public static final int TAKE_SCAN = 3;


    public DeviceModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mContext = reactContext;
        // Utils is initialised here, before any bridge method calls DeviceUtils or NetworkUtils.
        Utils.init((Application) reactContext.getApplicationContext());
        if (mContext != null) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            // The screen width is stored in a static field on PermissionHelper, so the last module
            // constructed sets it.
            PermissionHelper.screenWidth = dm.widthPixels;
        }
        // Without this listener, results from camera, picker and scanner would never reach the
        // pending promise.
        reactContext.addActivityEventListener(mActivityEventListener);
    }

    /**
     * @return nativeModule的名称
     */
    @Override
    public String getName() {
        return "Device";
    }

    /**
     * 获取手机基本信息
     * @param promise 回调promise对象
     */

    @ReactMethod
    public void getPhoneInfo(Promise promise) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.isDeviceRooted = DeviceUtils.isDeviceRooted();
        deviceInfo.isAdbEnabled = DeviceUtils.isAdbEnabled();
        deviceInfo.sdkVersionName = DeviceUtils.getSDKVersionName();
        deviceInfo.sdkVersionCode = DeviceUtils.getSDKVersionCode();
        deviceInfo.androidID = DeviceUtils.getAndroidID();
        deviceInfo.macAddress = DeviceUtils.getMacAddress();
        deviceInfo.manufacturer = DeviceUtils.getManufacturer();
        deviceInfo.model = DeviceUtils.getModel();
        deviceInfo.abis = DeviceUtils.getABIs();
        deviceInfo.isTablet = DeviceUtils.isTablet();
        deviceInfo.isEmulator = DeviceUtils.isEmulator();
        deviceInfo.uniqueDeviceId = DeviceUtils.getUniqueDeviceId();

        promise.resolve(new Gson().toJson(deviceInfo));
    }

    @ReactMethod
    public void getWiftStatus(Promise promise) {

        JsonObject result = new JsonObject();
        result.addProperty("isWifiConnected", NetworkUtils.isWifiConnected());
        // A null address becomes JSON null, so the result always carries both keys.
        result.addProperty("IpAddressByWifi", NetworkUtils.getIpAddressByWifi());

        // Resolved as a JSON string, like getPhoneInfo, since the bridge passes strings to scripts.
        promise.resolve(result.toString());
    }



    @ReactMethod
    public void getNetWorkType(Promise promise) {
        // Resolves the string form of the NetworkUtils network type.
        promise.resolve(NetworkUtils.getNetworkType().toString());
    }

    /**
     * 获取手机uuid
     * @param promise 回调promise对象
     */
    @ReactMethod
    public void getUuid(Promise promise) {
        promise.resolve(DeviceUtils.getUniqueDeviceId());
    }

    //获取权限
    private void getPermission(int code) {
        // 判断动态权限申请
        if (EasyPermissions.hasPermissions(mContext, permissions)) {
            // With both permissions held, TAKE_CAMERA opens the camera and TAKE_SCAN opens the
            // scanner; any other code opens nothing. Otherwise the dialog is shown with the same
            // code, and the granted callback comes back here once both are held.
            if (code == TAKE_CAMERA) {
                goCamera();
            } else if (code == TAKE_SCAN) {
                gotoCaptureActivity();
            }
        } else {
            // 权限对话框
            EasyPermissions.requestPermissions(getCurrentActivity(), "需要获取您的相册、照相使用权限", code, permissions);
        }
    }

    //拍照
    private void goCamera() {
        // The name comes from the current time in milliseconds, so two captures at least a
        // millisecond apart get different files at the storage root.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent openCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, "com.zaltaro.fileprovider", cameraSavePath);
            openCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        openCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        getCurrentActivity().startActivityForResult(openCamera, TAKE_CAMERA);
    }

    //打开相册
    private void goPhoto() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The picked image comes back through onActivityResult with requestCode TAKE_PICTURE.
        getCurrentActivity().startActivityForResult(intent, TAKE_PICTURE);
    }

    //打开二维码/条形码
    private void gotoCaptureActivity() {
        Intent intent = new Intent(getCurrentActivity(), CaptureActivity.class);
        getCurrentActivity().startActivityForResult(intent, TAKE_SCAN);
    }

    @ReactMethod
    public void camera(Promise promise) {
        Activity currentActivity = getCurrentActivity();

        // Rejects at once when no activity is attached, because every flow is launched from the
        // current activity.
        if (currentActivity == null) {
            promise.reject(E_ACTIVITY_DOES_NOT_EXIST, "Activity doesn't exist");
            return;
        }

        // At the onActivityResult, we need to know what
        // to do with the promise data as a param since it
        // carries different data depending on camera capture or
        // image pick from the library
        mPickerPromise = promise;
        // A second call before the result arrives overwrites the stored promise, and the earlier
        // one is never settled.
        getPermission(TAKE_CAMERA);
    }

    @ReactMethod
    public void photo(Promise promise) {
        Activity currentActivity = getCurrentActivity();

        if (currentActivity == null) {
            promise.reject(E_ACTIVITY_DOES_NOT_EXIST, "Activity doesn't exist");
            return;
        }

        // At the onActivityResult, we need to know what
        // to do with the promise data as a param since it
        // carries different data depending on camera capture or
        // image pick from the library
        mPickerPromise = promise;
        goPhoto();
    }

    @ReactMethod
    public void sandCode(Promise promise) {
        Activity currentActivity = getCurrentActivity();

        if (currentActivity == null) {
            promise.reject(E_ACTIVITY_DOES_NOT_EXIST, "Activity doesn't exist");
            return;
        }

        // At the onActivityResult, we need to know what
        // to do with the promise data as a param since it
        // carries different data depending on camera capture or
        // image pick from the library
        mPickerPromise = promise;
        getPermission(TAKE_SCAN);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Toast.makeText(mContext, "相关权限获取成功", Toast.LENGTH_SHORT).show();
        if (EasyPermissions.hasPermissions(mContext, permissions)) {
            getPermission(requestCode);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Toast.makeText(mContext, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // ActivityEventListener
    public final ActivityEventListener mActivityEventListener = new BaseActivityEventListener() {

        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            // Picture and scan results are handled on RESULT_OK; the camera below, also only on RESULT_OK
            if (resultCode == Activity.RESULT_OK && requestCode != TAKE_CAMERA) {
                if (requestCode == TAKE_PICTURE) {
                    if (mPickerPromise != null) {
                        if (data != null) {

                            // Get the Image from data
                            Uri selectedImage = data.getData();
                            String imagePath;
                            // Document URIs are resolved by authority. A media document id such as
                            // "image:42" is split to the row id "42", which is looked up in the
                            // external images table. A numeric downloads id is appended to the
                            // public downloads URI; any other resolves null.
                            if (DocumentsContract.isDocumentUri(mContext, selectedImage)) {
                                String wholeID = DocumentsContract.getDocumentId(selectedImage);
                                if ("com.android.providers.media.documents".equals(selectedImage.getAuthority())) {
                                    // An id without a colon throws ArrayIndexOutOfBoundsException
                                    // here.
                                    String id = wholeID.split(":")[1];
                                    String sel = MediaStore.Images.Media._ID + "=?";
                                    String[] selectionArgs = { id };
                                    imagePath = AppUtil.getDataColumn(mContext, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, sel, selectionArgs);
                                } else if ("com.android.providers.downloads.documents".equals(selectedImage.getAuthority())
                                        && TextUtils.isDigitsOnly(wholeID)) {
                                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(wholeID));
                                    imagePath = AppUtil.getDataColumn(mContext, contentUri, null, null);
                                } else {
                                    imagePath = null;
                                }
                            } else if ("content".equalsIgnoreCase(selectedImage.getScheme())) {
                                // Query the file path of the content:// URI
                                imagePath = AppUtil.getDataColumn(mContext, selectedImage, null, null);
                            } else if ("file".equals(selectedImage.getScheme())) {
                                // Return the file path
                                imagePath = selectedImage.getPath();
                            } else {
                                // Unknown schemes, like unknown document authorities, resolve the
                                // promise with null instead of rejecting.
                                imagePath = null;
                            }

                            mPickerPromise.resolve(imagePath);
                        }
                    }
                } else if (requestCode == TAKE_SCAN) {
                    if (mPickerPromise != null && data != null) {
                        // Missing extras reject the promise. Below, a result type that is neither
                        // success nor failure leaves the promise pending.
                        if (data.getExtras() == null) {
                            mPickerPromise.reject("error", "no found data");
                            return;
                        }
                        Bundle bundle = data.getExtras();
                        // 扫描结果回传
                        if (bundle == null) return;

                        if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                            mPickerPromise.resolve(bundle.getString(CodeUtils.RESULT_STRING));
                        } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                            mPickerPromise.reject("failed", "解析失败");
                        }
                    }
                }
                return;
            }
            switch (requestCode) {
                case TAKE_CAMERA:
                    if (mPickerPromise != null && resultCode == Activity.RESULT_OK) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            mPickerPromise.resolve(String.valueOf(cameraSavePath));
                        } else {
                            mPickerPromise.resolve(uri.getEncodedPath());
                        }
                    }
                    break;
            }
        }
    };
}
