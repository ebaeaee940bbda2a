package org.corelab.fornax;

/**
 * Stand-in for the performance-agent SDK. The app calls its start under the SDK's own short
 * names ({@code Fornax.MVH.MUIWXNU()}); the stand-in only notes that the agent was started.
 */
public final class Fornax {

    public static final class MVH {
        public static volatile boolean started;

        public static void MUIWXNU() {
            started = true;
        }
    }
}
