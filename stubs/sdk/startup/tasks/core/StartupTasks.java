package sdk.startup.tasks.core;

/** Stand-in for the start-up task SDK: it has no tasks of its own, so a run only notes itself. */
public final class StartupTasks {

    public static volatile boolean ran;

    public static void run() {
        ran = true;
    }
}
