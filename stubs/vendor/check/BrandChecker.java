package vendor.check;

import android.content.Context;

/**
 * Stand-in for the phone makers' notch SDK checks: this host is no such phone, so no vendor notch
 * support is reported.
 */
public final class BrandChecker {

    public static boolean isDeviceSupported(Context context) {
        return false;
    }

    public static boolean checkSystemPropertyFlag(Context context) {
        return false;
    }

    public static boolean hasSystemFeatureFlag(Context context) {
        return false;
    }
}
