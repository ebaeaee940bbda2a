/*
 * Static entry points that drop null contexts and empty text, switch to the application context,
 * and pass the message to ToastCompat with LENGTH_SHORT while ignoring any exception it throws.
 * showWithGravity calls ToastCompat on the caller's thread, while showOnUiThread hands the work to
 * the bolts UI-thread executor.
 */
package app.ui.input;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import bolts.Task;

public class ToastUtils {

    /**
     * 居中展示
     */
    public static void showCentered(Context context, String text) {
        showWithGravity(context, text, Gravity.CENTER, 0, 0);
    }

    public static void showWithGravity(Context context, String text, int gravity, int xOffset, int yOffset) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // An application context is never an Activity, so on API 25 ToastCompat always posts this
        // toast to the main looper.
        context = getAppContext(context);
        try {
            ToastCompat.showToastWithGravity(context, text, Toast.LENGTH_SHORT, gravity, xOffset, yOffset);
        } catch (Exception e) {
        }
    }

    public static void showOnUiThread(Context context, final String text) {
        if (context == null) {
            return;
        }
        context = getAppContext(context);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        final Context finalContext = context;
        // The callable runs on the main thread; the returned Task is not kept, and the called
        // method catches its own exceptions.
        Task.call(() -> {
            showSafely(finalContext, text, Toast.LENGTH_SHORT);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public static void showOnUiThreadRes(Context context, int resId) {
        if (context == null) {
            return;
        }
        // An unknown id throws from getString here, outside any catch.
        showOnUiThread(context, context.getString(resId));
    }

    /**
     * Falls back to the given context when getApplicationContext returns null.
     */
    public static Context getAppContext(Context context) {
        final Context applicationContext = context.getApplicationContext();
        return applicationContext != null ? applicationContext : context;
    }

    public static void showSafely(Context context, String text, int duration) {
        try {
            // Above API 29 the context is converted again; a context coming from showOnUiThread is
            // already the application context, so this changes nothing for that caller.
            if (Build.VERSION.SDK_INT > 29) {
                context = getAppContext(context);
            }
            ToastCompat.showToast(context, text, duration);
        } catch (Exception e) {
        }
    }

}
