package platform.ipc.binder;

import android.os.Build;

/**
 * Stand-in for the outside IPC SDK's compatibility flags: whether a Bundle can carry a binder
 * directly, and whether the app's IPC entry points have started.
 */
public final class BinderCompat {

    public static volatile boolean initialized;

    public static boolean isBinderSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }
}
