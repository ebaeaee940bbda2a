/*
 * Opens the private shared preferences used by PageRepository; PageRepository wraps INSTANCE in a
 * lazy value, so invoke runs on the first getPrefs call only.
 */
package app.image.request;

import app.util.Strings;

import app.common.AppContextHolder;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrefsProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public static final PrefsProvider INSTANCE = new PrefsProvider();

    public PrefsProvider() {
        super(0);
    }

    @Override
    public final SharedPreferences invoke() {
        return AppContextHolder.getAppContext().getSharedPreferences(Strings.resolve(""), 0);
    }
}
