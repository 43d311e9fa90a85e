/*
 * Stateless static helpers for string checks, system property and preference access, JSON
 * validation, storage state and content-provider file paths.
 */
package lib.security.sdk.core.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import org.json.JSONObject;

import java.util.Map;

public class AppUtil {
    public static boolean isEmpty(String s) {
        // Whitespace counts as content, so " " is not empty.
        return s == null || s.length() == 0;
    }

    public static String readSystemProperty(String name) {
        return System.getProperty(name);
    }

    public static void saveSharedPreferences(Context context, String store, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // apply updates the in-memory preferences at once and writes the file in the background,
        // so a read right after this call sees the new values.
        editor.apply();
    }

    /**
     * Only a JSON object passes; an array such as [1], or an empty or null string, returns false.
     */
    public static boolean isValidJson(String s) {
        if (isEmpty(s)) {
            return false;
        }
        try {
            new JSONObject(s);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isExternalStorageReady() {
        // Only the mounted, writable state counts, so read-only media returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The file path in the `_data` column of the first row, or null when there is none.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {"_data"};
        // try-with-resources closes the cursor on every path; a null cursor is skipped by the
        // check inside and the method returns null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the provider leaves out _data, and that
                // exception propagates out of this method.
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        }
        return null;
    }
}
