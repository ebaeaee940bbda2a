package app.task;

import android.content.Context;

import app.common.AppContextHolder;
import app.textlink.BackgroundInitializer;

/**
 * Work the main screen hands to the background.
 */
public final class BackgroundTasks {

    public static void run() {
        Context context = AppContextHolder.getAppContext();
        if (context != null) {
            BackgroundInitializer.INSTANCE.initAsync(context);
        }
    }
}
