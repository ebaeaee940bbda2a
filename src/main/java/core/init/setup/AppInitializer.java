/*
 * Runs start-up in two steps. prepare stores the global context in AppContextHolder, and start
 * reads that context back and hands it to StartupInitializer. start depends on prepare having run
 * first.
 */
package core.init.setup;

import android.content.Context;

import app.common.AppContextHolder;
import app.startup3.StartupInitializer;
import com.ai.app.CameraApp;

/**
 * Start-up steps the main screen runs each time it starts.
 */
public final class AppInitializer {

    /** Makes sure the context holders hold the app's context. */
    public static void prepare() {
        AppContextHolder.initContext(CameraApp.getGlobalContext());
    }

    /** Runs the app's start-up initializer on the prepared context. */
    public static void start() {
        Context context = AppContextHolder.getAppContext();
        // If no context is held, start does nothing at all.
        if (context != null) {
            StartupInitializer.initialize(context);
        }
    }
}
