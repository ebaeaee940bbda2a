/*
 * Attaches the crash's stack trace text to the record through Log.getStackTraceString. That call
 * yields an empty string when the cause chain holds an UnknownHostException. DEFAULT leaves the
 * crash to the normal handling.
 */
package app.compat;

import android.util.Log;

import lib.crash.CrashHandler;
import lib.crash.CrashRecord;

/** Crash handler that adds the crash's stack trace to the crash record's logs; it takes no crash over. */
public final class LogCollector implements CrashHandler {

    @Override
    public void onCrash(CrashRecord record, Thread thread, Throwable th) {
        record.logs.add(Log.getStackTraceString(th));
    }

    @Override
    public Result handle(Thread thread, Throwable th) {
        return Result.DEFAULT;
    }
}
