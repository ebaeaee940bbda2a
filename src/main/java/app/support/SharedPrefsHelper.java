package app.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Int and long values in a named SharedPreferences file. A value stored under the key with
 * another type reads as the default.
 */
public final class SharedPrefsHelper {

    private static SharedPreferences prefs(String name, Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static int getInt(String name, Context context, String key, int defValue) {
        try {
            return prefs(name, context).getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static long getLong(String name, Context context, String key, long defValue) {
        try {
            return prefs(name, context).getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putInt(String name, Context context, String key, int value) {
        prefs(name, context).edit().putInt(key, value).apply();
    }

    public static void putLong(String name, Context context, String key, long value) {
        prefs(name, context).edit().putLong(key, value).apply();
    }
}
