/*
 * Runs BackgroundInitializer with the app context through one shared instance. Its scheduled flag
 * turns repeat calls into no-ops unless they are forced.
 */
package app.compat;

import app.common.AppContextHolder;
import app.textlink.BackgroundInitializer;

/**
 * Schedules the app's background set-up ({@link BackgroundInitializer}): once at start-up,
 * and again whenever a caller forces it (after a sign-in, before a creation).
 */
public final class BackgroundInit {

    public static final BackgroundInit INSTANCE = new BackgroundInit();
    public boolean scheduled;

    /**
     * Synchronized so that two first calls can't both start the work. With force set to true, the
     * work starts again even after a run.
     */
    public final synchronized void scheduleInit(boolean force) {
        if (scheduled && !force) {
            return;
        }
        scheduled = true;
        BackgroundInitializer.INSTANCE.initAsync(AppContextHolder.getAppContext());
    }

    // Bit 1 of mask leaves force at its default, false.
    public static void scheduleInitWithDefaults(BackgroundInit init, boolean force, int mask, Object marker) {
        // For example, mask 1 with force true still calls scheduleInit(false), which returns at
        // once if the work is already scheduled.
        if ((mask & 1) != 0) {
            force = false;
        }
        init.scheduleInit(force);
    }
}
