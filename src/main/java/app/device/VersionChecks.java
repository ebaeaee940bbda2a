/*
 * Exposes API-level flags fixed at class load, plus helpers that also accept a matching codename
 * or release string, for builds whose SDK_INT is still below the target. The static block runs
 * manufacturer and device comparisons and the version helpers once when the class loads. hasMethod
 * probes a class for a declared method by reflection.
 */
package app.device;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.os.Build;

import app.util.Strings;

public class VersionChecks {
    /**
     * SDK_INT cannot change while the process runs, so computing these once is enough.
     */
    public static final boolean isJellyBeanMr1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    public static final boolean isNougat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    public static final boolean isRelease30 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    public static final boolean isLollipopDevice = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    // 启动时执行的设备与版本探测，结果未被保存
    static {
        isKitKat();
        isLollipopOrLater();
        isKitKat();
        Strings.lookup("").equalsIgnoreCase(Build.DEVICE);
        if (Strings.lookup("").equalsIgnoreCase(Build.MANUFACTURER)) {
            Strings.lookup("").equalsIgnoreCase(Build.DEVICE);
        }
        if (Strings.lookup("").equalsIgnoreCase(Build.MANUFACTURER)) {
            Strings.lookup("").equalsIgnoreCase(Build.DEVICE);
        }
        if (Strings.lookup("").equalsIgnoreCase(Build.MANUFACTURER)
                && !Strings.lookup("").equalsIgnoreCase(Build.DEVICE)) {
            Strings.lookup("").equalsIgnoreCase(Build.DEVICE);
        }
        Strings.lookup("").equalsIgnoreCase(Build.MANUFACTURER);
        isLollipop();
        hasMethod(DevicePolicyManager.class, Strings.lookup(""), ComponentName.class);
    }

    public static boolean isKitKat() {
        // The codename test lets a build whose SDK_INT is below KitKat pass when its codename
        // equals the looked-up value.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                || Strings.lookup("").equals(Build.VERSION.CODENAME);
    }

    public static boolean isLollipopOrLater() {
        // True on Lollipop or later, or on a KitKat-level build whose release string equals either
        // of two looked-up values.
        return isLollipop() || (isKitKat()
                && (Strings.lookup("").equals(Build.VERSION.RELEASE) || Strings.lookup("").equals(Build.VERSION.RELEASE)));
    }

    public static boolean hasMethod(Class<?> cls, String name, Class<?>... types) {
        try {
            // getDeclaredMethod sees only methods declared on cls itself, private ones included,
            // not inherited ones, and the parameter types must match exactly.
            cls.getDeclaredMethod(name, types);
            return true;
        } catch (NoSuchMethodException e) {
            // Only a missing method maps to false; a SecurityException from reflection is not
            // caught and propagates.
            return false;
        }
    }

    public static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                || Strings.lookup("").equals(Build.VERSION.CODENAME);
    }
}
