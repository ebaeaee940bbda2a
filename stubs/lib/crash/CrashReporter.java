package lib.crash;

import android.app.Application;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the crash-report SDK: it records crashes and reported throwables in memory
 * instead of sending them. Once set up it is the default uncaught-exception handler: a handler
 * answering HANDLED keeps the process going; otherwise the crash is recorded, every handler's
 * onCrash runs, and the throwable goes on to the handler that was there before.
 */
public final class CrashReporter {

    public static final List<CrashRecord> records = new CopyOnWriteArrayList<>();
    public static volatile CrashConfig config;

    public static synchronized void init(Application application, CrashConfig crashConfig) {
        boolean first = config == null;
        config = crashConfig;
        if (!first) {
            return;
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, th) -> {
            if (!uncaught(thread, th) && previous != null) {
                previous.uncaughtException(thread, th);
            }
        });
    }

    /** True when a handler took the throwable over. */
    public static boolean uncaught(Thread thread, Throwable th) {
        CrashConfig current = config;
        if (current != null) {
            for (CrashHandler handler : current.handlers) {
                if (handler.handle(thread, th) == CrashHandler.Result.HANDLED) {
                    return true;
                }
            }
        }
        CrashRecord record = new CrashRecord(th, thread.getName(), true);
        if (current != null) {
            for (CrashHandler handler : current.handlers) {
                handler.onCrash(record, thread, th);
            }
        }
        records.add(record);
        return false;
    }

    public static void report(Throwable th) {
        records.add(new CrashRecord(th, Thread.currentThread().getName(), false));
    }
}
