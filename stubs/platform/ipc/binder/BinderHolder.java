package platform.ipc.binder;

import android.content.Context;
import android.os.Binder;

/**
 * Stand-in for the outside IPC SDK's binder holder: one local binder per process, handed out by
 * the app's binder provider and binder service alike.
 */
public final class BinderHolder {

    private static LocalBinder binder;

    public static synchronized LocalBinder getBinder(Context context) {
        if (binder == null) {
            binder = new LocalBinder();
        }
        return binder;
    }

    public static final class LocalBinder extends Binder {
    }
}
