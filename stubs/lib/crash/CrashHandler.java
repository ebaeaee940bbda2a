package lib.crash;

/**
 * Stand-in for the crash SDK's handler hook: {@link #handle} may take an uncaught throwable over
 * (HANDLED: the process goes on); otherwise every handler hears of the crash through {@link #onCrash}.
 */
public interface CrashHandler {

    enum Result { HANDLED, DEFAULT }

    void onCrash(CrashRecord record, Thread thread, Throwable th);

    Result handle(Thread thread, Throwable th);
}
