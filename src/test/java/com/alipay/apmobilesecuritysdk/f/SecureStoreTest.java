/*
 * Round-trips both SecureStore back ends under Robolectric and checks the null paths: a missing
 * key, a null context, and an empty store or key.
 */
package com.alipay.apmobilesecuritysdk.f;

import static org.junit.Assert.*;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecureStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void preferencesStoreKeepsValueEncrypted() {
        SecureStore.savePreference(context, "store", "token", "secret-value");
        assertEquals("secret-value", SecureStore.readPreference(context, "store", "token"));
        String onDisk = context.getSharedPreferences("store", 0).getString("token", "");
        // The raw preference must be non-empty and must not contain the plain value, showing that
        // the file holds cipher text.
        assertFalse(onDisk.isEmpty() || onDisk.contains("secret-value"));

        assertNull(SecureStore.readPreference(context, "store", "missing"));
        assertNull(SecureStore.readPreference(null, "store", "token"));
        assertNull(SecureStore.readPreference(context, "", "token"));
        assertNull(SecureStore.readPreference(context, "store", ""));
    }

    @Test
    public void propertyStoreKeepsOtherKeysAndReplacesBadJson() throws Exception {
        // A property that is not JSON makes the first save start from an empty object and drop the
        // old text.
        System.setProperty("prop.store", "not json");
        SecureStore.saveProperty("prop.store", "first", "one");
        SecureStore.saveProperty("prop.store", "second", "two");
        assertEquals("one", SecureStore.readProperty("prop.store", "first"));
        assertEquals("two", SecureStore.readProperty("prop.store", "second"));
        // Exactly two keys remain: the bad text left no entry behind, and the second save kept the
        // first.
        assertEquals(2, new JSONObject(System.getProperty("prop.store")).length());
        // For a missing key, getString throws and readProperty turns that into null.
        assertNull(SecureStore.readProperty("prop.store", "missing"));
        assertNull(SecureStore.readProperty("", "first"));
    }
}
