package sdk.base.core.util;

/** Stand-in for the base SDK's crash-report set-up: it keeps the app key it was given. */
public final class CrashReporter {

    public static volatile String appKey;

    public static void init(String key) {
        appKey = key;
    }
}
