/*
 * Queries device state through system services and resources: screen interaction, active network,
 * display size, dp conversion and keyguard lock. Each method reads fresh values on every call and
 * keeps no state. Service names come from Strings.lookup and each result is cast to the expected
 * manager type, so a name that yields another service fails with a ClassCastException.
 */
package app.device;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.util.Strings;

public class DeviceInfo {

    static {
        Strings.lookup("");
    }

    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Strings.lookup(""));
        // isInteractive is true when the device is ready for user input, which covers the screen
        // being on.
        if (pm.isInteractive()) {
            return true;
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Strings.lookup(""));
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A null active network means no connection at all; isAvailable further excludes a network
        // that exists but cannot be used.
        return netInfo != null && netInfo.isAvailable();
    }

    /**
     *  Get device resolution
     */
    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Strings.lookup(""));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics on the default display gives the app's usable area, which can leave out
        // system bars, unlike getRealMetrics.
        display.getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        return new Point(widthPixels, heightPixels);
    }

    public static float getScreenHeight(Context context) {
        // Resource metrics follow the current configuration, so height and width swap with
        // orientation; the int is widened to float.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(final Context context, final float dp) {
        // Unlike DensityUtils this reads density on each call, so it follows configuration
        // changes; 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
        final float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

    public static boolean isUnlocked(Context context) {
        KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Strings.lookup(""));
        // inKeyguardRestrictedInputMode is true while the lock screen blocks input, so its
        // negation reports the device as unlocked.
        return !mKeyguardManager.inKeyguardRestrictedInputMode();
    }
}
