/*
 * Starts the background set-up by calling BackgroundInit's scheduleInit with false.
 */
package app.task;

import app.compat.BackgroundInit;

/**
 * Work the main screen hands to the background: the app's background set-up, once.
 */
public final class BackgroundTasks {

    public static void run() {
        BackgroundInit.INSTANCE.scheduleInit(false);
    }
}
