package sdk.base.core.util;

import android.app.Application;

/** Stand-in for the base SDK's process helper: the name of the running process. */
public final class ProcessInfo {

    public static String getProcessName() {
        return Application.getProcessName();
    }
}
