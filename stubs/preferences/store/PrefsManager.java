package preferences.store;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the prefs SDK's manager: one instance that opens its prefs file on init. */
public final class PrefsManager {

    static PrefsManager instance;
    public SharedPreferences prefs;

    public static synchronized PrefsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsManager();
        }
        return instance;
    }

    public void init(Context context) {
        prefs = context.getSharedPreferences("prefs_manager", Context.MODE_PRIVATE);
    }
}
