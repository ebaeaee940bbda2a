/*
 * Shows toasts, with a separate path on API level 25. There, a ToastRunnable runs on the main
 * thread, reuses one static Toast, and before each show replaces the handler stored inside that
 * Toast with a ToastHandler that catches exceptions thrown while it handles messages. The
 * replacement uses reflection on two field names and runs only on API 24 or 25. On other levels,
 * showToast and showToastWithGravity call Toast directly. The reflected fields are cached in
 * static fields after the first successful lookup.
 */
package app.ui.input;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import java.lang.reflect.Field;

import app.util.Strings;

/**
 * 在 API 24/25 上通过反射替换 Toast 内部的 Handler，吞掉显示时抛出的异常
 */
public class ToastCompat {
    public static final String toastInnerFieldName = Strings.lookup("");
    public static final String handlerFieldName = Strings.lookup("");
    public static Field toastInnerField;
    public static Field handlerField;
    /**
     * Set only after both fields resolve, so a failed lookup is tried again on the next toast.
     */
    public static boolean reflectionReady = false;

    public static void hookToastHandler(Toast toast) {
        if (!isHookableSdk()) {
            return;
        }
        try {
            if (!reflectionReady) {
                // getDeclaredField searches only the named class itself. Any lookup or access
                // failure is caught below, and the toast then keeps its own handler but is still
                // shown.
                toastInnerField = Toast.class.getDeclaredField(toastInnerFieldName);
                toastInnerField.setAccessible(true);
                handlerField = toastInnerField.getType().getDeclaredField(handlerFieldName);
                handlerField.setAccessible(true);
                reflectionReady = true;
            }

            Object toastInner = toastInnerField.get(toast);
            Handler originHandler = (Handler) handlerField.get(toastInner);
            handlerField.set(toastInner, new ToastHandler(originHandler));
        } catch (Exception e) {
        }
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel for positive values; for example, 5 dp at density 1.5 is
        // 7.5, plus 0.5 is 8.0, cast to 8.
        return (int) (dp * scale + 0.5f);
    }

    public static int dpToPixels(Context context, float dpValue) {
        return dpToPx(context, dpValue);
    }

    /**
     * The single Toast that ToastRunnable reuses; it is only touched from the main thread, where
     * the runnable runs.
     */
    public static Toast currentToast;

    public static class ToastRunnable implements Runnable {

        public final Context context;
        public final CharSequence text;
        public final int duration;
        public int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        public int xOffset = 0;
        public int yOffset = 0;

        public ToastRunnable(Context context, CharSequence text, int duration) {
            // By default the toast sits at the bottom, centered, raised by 64 dp converted with
            // this context's density.
            this(context, text, duration, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, dpToPixels(context, 64));
        }

        public ToastRunnable(Context context, CharSequence text, int duration, int gravity, int xOffset, int yOffset) {
            this.context = context;
            this.text = text;
            this.duration = duration;
            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
        }

        @SuppressLint("ShowToast")
        @Override
        public void run() {
            try {
                // The first run creates the Toast from the application context; later runs update
                // the text and duration of that same object instead of making a new one.
                if (getCurrentToast() == null) {
                    setCurrentToast(Toast.makeText(context.getApplicationContext(), text, duration));
                } else {
                    getCurrentToast().setText(text);
                    getCurrentToast().setDuration(duration);
                }
                hookToast(getCurrentToast());
                getCurrentToast().setGravity(gravity, xOffset, yOffset);
                getCurrentToast().show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Its dispatchMessage drops any exception from normal dispatch, which calls the overridden
     * handleMessage; handleMessage forwards to the wrapped handler and prints what it throws. It
     * is created on the main thread inside run, so it binds to that thread's looper.
     */
    public static class ToastHandler extends Handler {
        public final Handler wrapped;

        public ToastHandler(Handler handler) {
            wrapped = handler;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                if (wrapped != null) {
                    wrapped.handleMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
            }
        }
    }

    public static Toast setCurrentToast(Toast currentToast) {
        ToastCompat.currentToast = currentToast;
        return ToastCompat.currentToast;
    }

    public static Toast getCurrentToast() {
        return currentToast;
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        if (Build.VERSION.SDK_INT == 25) {
            Runnable runnable = new ToastCompat.ToastRunnable(context, text, duration);
            // A finishing or destroyed activity returns without showing anything. Otherwise
            // runOnUiThread runs at once when already on the UI thread and posts when not, while
            // any other context always posts to the main looper.
            if (context instanceof Activity) {
                Activity atv = (Activity) context;
                if (atv == null || atv.isFinishing()) {
                    return;
                }
                if (atv.isDestroyed()) {
                    return;
                }
                ((Activity) context).runOnUiThread(runnable);
            } else {
                Handler uiHandler = new Handler(context.getMainLooper());
                uiHandler.post(runnable);
            }
        } else {
            // The direct path builds a fresh Toast each call and uses the context exactly as
            // passed.
            Toast.makeText(context, text, duration).show();
        }
    }

    /**
     * Follows the same branching as showToast, but carries gravity and offsets; on the direct
     * path, gravity is set before show.
     */
    public static void showToastWithGravity(Context context, CharSequence text, int duration, int gravity, int xOffset, int yOffset) {
        if (Build.VERSION.SDK_INT == 25) {
            Runnable runnable = new ToastCompat.ToastRunnable(context, text, duration, gravity, xOffset, yOffset);
            if (context instanceof Activity) {
                Activity atv = (Activity) context;
                if (atv == null || atv.isFinishing()) {
                    return;
                }
                if (atv.isDestroyed()) {
                    return;
                }
                ((Activity) context).runOnUiThread(runnable);
            } else {
                Handler uiHandler = new Handler(context.getMainLooper());
                uiHandler.post(runnable);
            }
        } else {
            Toast toast = Toast.makeText(context, text, duration);
            toast.setGravity(gravity, xOffset, yOffset);
            toast.show();
        }
    }

    public static boolean isHookableSdk() {
        return Build.VERSION.SDK_INT == 25 || Build.VERSION.SDK_INT == 24;
    }

    public static void hookToast(Toast toast) {
        hookToastHandler(toast);
    }
}
