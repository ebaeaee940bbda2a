/*
 * Reports whether a context is an Activity that is finishing or, on API 17 and later, already
 * destroyed; any other context, including null, counts as not gone.
 */
package app.device;

import android.app.Activity;
import android.content.Context;

import app.util.Strings;

public class ActivityUtils {
    static {
        Strings.lookup("");
    }

    public static boolean isActivityGone(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // 这里判断Activity是否已经被正常释放
            if (activity.isFinishing() ||
                    VersionChecks.isJellyBeanMr1 && activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }
}
