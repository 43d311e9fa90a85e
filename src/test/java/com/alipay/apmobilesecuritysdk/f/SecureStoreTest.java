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
        a_2.a(context, "store", "token", "secret-value");
        assertEquals("secret-value", a_2.a(context, "store", "token"));
        String onDisk = context.getSharedPreferences("store", 0).getString("token", "");
        assertFalse(onDisk.isEmpty() || onDisk.contains("secret-value"));

        assertNull(a_2.a(context, "store", "missing"));
        assertNull(a_2.a((Context) null, "store", "token"));
        assertNull(a_2.a(context, "", "token"));
        assertNull(a_2.a(context, "store", ""));
    }

    @Test
    public void propertyStoreKeepsOtherKeysAndReplacesBadJson() throws Exception {
        System.setProperty("prop.store", "not json");
        a_2.a("prop.store", "first", "one");
        a_2.a("prop.store", "second", "two");
        assertEquals("one", a_2.a("prop.store", "first"));
        assertEquals("two", a_2.a("prop.store", "second"));
        assertEquals(2, new JSONObject(System.getProperty("prop.store")).length());
        assertNull(a_2.a("prop.store", "missing"));
        assertNull(a_2.a("", "first"));
    }
}
