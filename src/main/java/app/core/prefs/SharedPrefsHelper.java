/*
 * Static helpers that read and write single booleans, ints and longs in a private
 * SharedPreferences file named by the caller. Each read catches the ClassCastException that
 * SharedPreferences throws when the key holds a value of another type, and returns the caller's
 * default instead. Writes go through apply(), so later reads see the new value at once while the
 * disk write finishes in the background.
 */
package app.core.prefs;

import android.content.Context;

/**
 * Reads and writes one value of the named prefs file. A value kept under the key with another
 * type reads as the default.
 */
public final class SharedPrefsHelper {

    /**
     * Reads the boolean stored under key; a missing key gives defValue, and a stored false reads
     * as false even when defValue is true.
     */
    public static boolean needShowPage(String file, Context context, String key, boolean defValue) {
        try {
            return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    /**
     * Writes the boolean that needShowPage reads back for the same file and key.
     */
    public static void showPage(String file, Context context, String key, boolean value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static int getInt(String file, Context context, String key, int defValue) {
        try {
            return context.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putInt(String file, Context context, String key, int value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static long getLong(String file, Context context, String key, long defValue) {
        try {
            return context.getSharedPreferences(file, Context.MODE_PRIVATE).getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putLong(String file, Context context, String key, long value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
