package lib.crash;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the crash SDK's record of one crash or reported throwable. */
public class CrashRecord {

    public final Throwable throwable;
    public final String threadName;
    public final long time = System.currentTimeMillis();
    public final boolean fatal;
    public final List<String> logs = new ArrayList<>();

    public CrashRecord(Throwable throwable, String threadName, boolean fatal) {
        this.throwable = throwable;
        this.threadName = threadName;
        this.fatal = fatal;
    }
}
