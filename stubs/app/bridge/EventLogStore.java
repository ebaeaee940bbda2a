package app.bridge;

import android.util.Log;

/**
 * Stand-in for the analytics receiver that the permission screens report their page views and
 * clicks to (the handle of app.permission.request.PermissionManager): writes each pair to the log.
 */
public class EventLogStore implements KeyValueStore {

    private static final String TAG = "EventLogStore";

    @Override
    public void putPair(String key, String value) {
        Log.i(TAG, key + "=" + value);
    }

    @Override
    public void storePair(String key, String value) {
        Log.i(TAG, key + "=" + value);
    }
}
