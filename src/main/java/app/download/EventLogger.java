/*
 * Receives config-store callbacks and events. State changes are ignored, and non-null messages are
 * passed to SessionManager.validateInput. Event parameters are walked entry by entry with checks
 * that run only in debug builds.
 */
package app.download;

import app.auth.session.SessionManager;
import app.util.Strings;
import lib.core.AppEnvironment;
import lib.event.EventCallback;
import lib.storage.ConfigStore;

import android.text.TextUtils;

import java.util.Map;

public class EventLogger implements ConfigStore.Callback, ConfigStore.Listener, EventCallback {

    static {
        Strings.resolve("");
    }

    @Override
    public void onStateChanged(boolean enabled) {
    }

    @Override
    public void onMessage(String message) {
        if (message == null) {
            return;
        }
        SessionManager.INSTANCE.validateInput(message);
    }

    @Override
    public void onEvent(String eventName, Map<String, String> params) {
        // A null or empty parameter map returns at once.
        if (params == null || params.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Each entry gets its own try block, so an exception on one entry is swallowed and the
            // loop continues. A null eventName in a debug build is one such case.
            try {
                if (AppEnvironment.isDebug() && eventName.equalsIgnoreCase(Strings.resolve("")) && !TextUtils.isEmpty(entry.getKey())) {
                    TextUtils.equals(entry.getKey(), Strings.resolve(""));
                }
            } catch (Exception ignored) {
            }
        }
    }
}
