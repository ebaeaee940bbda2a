/*
 * Shares the state of the last request through static fields. recordRequestTime starts a new
 * request and clears both flags, which onGranted and onFinished then set.
 */
package platform.runtime.tracking;

import android.app.Activity;

/**
 * Keeps the course of the last permission request of the request screen: when it was asked,
 * whether it was granted and whether the screen is done with it.
 */
public final class PermissionTracker {

    public static long requestTime;
    public static boolean granted;
    public static boolean finished;

    /**
     * Call this when asking, so flags left from a previous request are cleared.
     */
    public static void recordRequestTime(long time) {
        requestTime = time;
        granted = false;
        finished = false;
    }

    public static void onGranted(Activity activity) {
        granted = true;
    }

    public static void onFinished() {
        finished = true;
    }
}
