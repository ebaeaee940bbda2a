/*
 * Reads and writes int and long values in one private SharedPreferences file named by prefsName.
 * Every accessor rejects a null context or key and goes through getPrefs. Missing keys read as 0,
 * and writes use apply, so they show in memory at once and reach disk asynchronously.
 */
package app.ui.input;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import app.util.Strings;

/**
 * 简单偏好存储工具
 */
public final class PrefsStore {

    /**
     * Resolved once at class load; changing it points every accessor at a different file and
     * leaves values stored under the old name unread.
     */
    public static final String prefsName = Strings.lookup("");

    public static final PrefsStore instance = new PrefsStore();

    public final long getLong(Context context, String key) {
        Intrinsics.checkNotNullParameter(context, Strings.lookup(""));
        Intrinsics.checkNotNullParameter(key, Strings.lookup(""));
        // A stored 0 cannot be told apart from a missing key, and a key must keep one type:
        // reading with getLong a key written with putInt throws ClassCastException.
        long value = getPrefs(context).getLong(key, 0L);
        return value;
    }

    public final int getInt(Context context, String key) {
        Intrinsics.checkNotNullParameter(context, Strings.lookup(""));
        Intrinsics.checkNotNullParameter(key, Strings.lookup(""));
        int value = getPrefs(context).getInt(key, 0);
        return value;
    }

    public final void putInt(Context context, String key, int value) {
        Intrinsics.checkNotNullParameter(context, Strings.lookup(""));
        Intrinsics.checkNotNullParameter(key, Strings.lookup(""));
        getPrefs(context).edit()
                .putInt(key, value)
                .apply();
    }

    public final SharedPreferences getPrefs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, Strings.lookup(""));
        return prefs;
    }

    public final void putLong(Context context, String key, long value) {
        Intrinsics.checkNotNullParameter(context, Strings.lookup(""));
        Intrinsics.checkNotNullParameter(key, Strings.lookup(""));
        getPrefs(context).edit()
                .putLong(key, value)
                .apply();
    }
}
