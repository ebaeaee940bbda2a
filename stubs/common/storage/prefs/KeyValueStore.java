// Stand-in for the maker's key-value storage library (common.storage.prefs), which can't be had:
// string values kept in the app's prefs.
package common.storage.prefs;

import android.content.Context;

import app.common.AppContextHolder;

public final class KeyValueStore {
    public static final KeyValueStore INSTANCE = new KeyValueStore();

    public String getString(String key, String defValue) {
        return AppContextHolder.getAppContext().getSharedPreferences("key_value_store", Context.MODE_PRIVATE)
                .getString(key, defValue);
    }
}
