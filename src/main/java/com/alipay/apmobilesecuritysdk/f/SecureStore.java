/*
 * Reads and writes single string values encrypted through CryptoUtil, in one of two back ends. One
 * is a private SharedPreferences file named by store; the other is a JVM system property named by
 * store that holds a JSON object mapping each key to its cipher text. Each read decrypts one key
 * and turns any failure into null, and each write encrypts the value and merges it with the
 * entries already stored. The two property methods share the class lock, so saveProperty's
 * read-modify-write is never interleaved with another property call made through this class.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import lib.security.sdk.core.common.util.AppUtil;
import lib.security.sdk.core.common.util.crypto.CryptoUtil;

/**
 * Keeps values encrypted with CryptoUtil's key, either in an app SharedPreferences file or as
 * entries of a JSON object held in a system property named by the store.
 */
public class SecureStore {

    /**
     * Returns null when the context is null, the store or key is empty, the key is absent, or
     * decryption throws. Every failure is swallowed.
     */
    public static String readPreference(Context context, String store, String key) {
        String pref = null;
        if(context != null && !AppUtil.isEmpty(store) && !AppUtil.isEmpty(key)) {
            try {
                SharedPreferences prefs = context.getSharedPreferences(store, Context.MODE_PRIVATE);
                // An absent key yields the empty default, and the next check turns that into a
                // null result without attempting decryption.
                String encrypt = prefs.getString(key, "");
                if(!AppUtil.isEmpty(encrypt)) {
                    // The stored text is the Base64 form that CryptoUtil.encrypt produced. Any
                    // exception from decrypt lands in the catch and leaves pref null.
                    pref = CryptoUtil.decrypt(CryptoUtil.getKey(), encrypt);
                }
            } catch (Throwable throwable) {
            }
        }
        return pref;
    }

    /**
     * Holds the class lock, so it never runs at the same time as the property-based writer below.
     * Returns null on empty arguments, a missing property, a missing key, or any parse or decrypt
     * error.
     */
    public static String readProperty(String store, String key) {
        synchronized(SecureStore.class){
            String pref = null;
            if (!AppUtil.isEmpty(store) && !AppUtil.isEmpty(key)) {
                try {
                    // System properties live only in this process, so values saved through
                    // saveProperty are gone once the process ends.
                    String stored = AppUtil.readSystemProperty(store);
                    if (!AppUtil.isEmpty(stored)) {
                        JSONObject json = new JSONObject(stored);
                        // getString throws when the key is absent, and the catch turns that into
                        // null.
                        String encrypt = json.getString(key);
                        if (!AppUtil.isEmpty(encrypt)) {
                            pref = CryptoUtil.decrypt(CryptoUtil.getKey(), encrypt);
                        }
                    }
                } catch (Throwable throwable) {
                }
            }
            return pref;
        }
    }

    /**
     * Saves a one-entry map per call. A null context or an empty store or key makes it a no-op,
     * and encryption failures are dropped silently.
     */
    public static void savePreference(Context context, String store, String key, String value) {
        if(context != null && !AppUtil.isEmpty(store) && !AppUtil.isEmpty(key)) {
            try {
                // A null value makes getBytes throw inside encrypt, so nothing is saved for it.
                String encrypt = CryptoUtil.encrypt(CryptoUtil.getKey(), value);
                Map<String, String> kv = new HashMap<String, String>();
                kv.put(key, encrypt);
                // Only this one entry is written, so other keys already in the same preferences
                // file keep their values.
                AppUtil.saveSharedPreferences(context, store, kv);
            } catch (Throwable throwable) {
            }
        }
    }

    /**
     * Merges one encrypted entry into the JSON object held in the system property and keeps the
     * other keys. For example, a property holding {"a":X} becomes {"a":X,"b":E} after
     * saveProperty(store, "b", "two"), where E is the encryption of "two". An empty store or key
     * makes the call a no-op, and every failure is swallowed.
     */
    public static void saveProperty(String store, String key, String value) {
        synchronized(SecureStore.class){
            if (!AppUtil.isEmpty(store) && !AppUtil.isEmpty(key)) {
               try {
                    String stored = AppUtil.readSystemProperty(store);
                    // Starting from an empty object means a missing or empty property simply
                    // begins a new map.
                    JSONObject json = new JSONObject();
                    // A stored value that is not valid JSON, or fails to parse, is replaced by an
                    // empty object instead of aborting the write.
                    if(AppUtil.isValidJson(stored)) {
                        try {
                            json = new JSONObject(stored);
                        } catch (Exception parseError) {
                            json = new JSONObject();
                        }
                    }
                    String encrypt = CryptoUtil.encrypt(CryptoUtil.getKey(), value);
                    // put replaces an existing entry under the same key, so saving one key twice
                    // overwrites it rather than duplicating it.
                    json.put(key, encrypt);
                    stored = json.toString();

                    try {
                        // A refusal from setProperty is ignored, and the external file cleanup
                        // below still runs.
                        System.setProperty(store, stored);
                    }catch (Throwable clearError){
                    }
                    //删除外部sdcard指定路径的文件
                    if(AppUtil.isExternalStorageReady()) {
                        // The path is a hidden directory in external storage followed by the store
                        // name. Only an existing regular file there is deleted.
                        String storeFileName = ".SystemConfig" + File.separator +store;
                        try {
                            if(AppUtil.isExternalStorageReady()) {
                                File storeFile = new File(Environment.getExternalStorageDirectory(), storeFileName);
                                if(storeFile.exists() && storeFile.isFile()) {
                                    // The result of delete is ignored, so a failed delete leaves
                                    // the file in place while the property write still stands.
                                    storeFile.delete();
                                }
                            }
                        } catch (Exception deleteError) {
                        }
                    }
                } catch (Throwable throwable) {
                }
            }
        }
    }

}
