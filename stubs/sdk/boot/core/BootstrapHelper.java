package sdk.boot.core;

/** Stand-in for the boot SDK's start step: it only notes that it was started. */
public final class BootstrapHelper {

    public static volatile boolean started;

    public static void start() {
        started = true;
    }
}
