package sdk.crash.handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the crash SDK's uncaught-exception handler: it records each uncaught throwable,
 * then passes it to the handler that was there before.
 */
public final class ExceptionHandler {

    public static final List<Throwable> recorded = new CopyOnWriteArrayList<>();
    static boolean installed;

    public static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, th) -> {
            recorded.add(th);
            if (previous != null) {
                previous.uncaughtException(thread, th);
            }
        });
    }
}
