package privacy.manager.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the privacy-consent SDK: whether the user agreed is kept in the app's prefs
 * ({@code privacy_state}); listeners hear of each change. {@link #setAgreed} stands for the
 * user's answer in the SDK's own consent dialog.
 */
public final class PrivacyManager {

    public interface PrivacyListener {
        void onPrivacyChanged(boolean agreed);
    }

    static final String PREFS = "privacy_state";
    static final String KEY_AGREED = "agreed";
    static final List<PrivacyListener> listeners = new CopyOnWriteArrayList<>();
    static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static void addPrivacyListener(PrivacyListener listener) {
        listeners.add(listener);
    }

    public static boolean isAgreed(Context context) {
        return prefs(context).getBoolean(KEY_AGREED, false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        prefs(context).edit().putBoolean(KEY_AGREED, agreed).commit();
        for (PrivacyListener listener : listeners) {
            listener.onPrivacyChanged(agreed);
        }
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
