package org.hera.crash.ndk;

/** Stand-in for the native ANR-capture library: no native part here, it only notes the call. */
public final class ANRCapture {

    public static volatile boolean initialized;

    public static void nativeInit() {
        initialized = true;
    }
}
