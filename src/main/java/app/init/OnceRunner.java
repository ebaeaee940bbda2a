/*
 * Runs an action for a privacy event at most once per process, using a static flag guarded by a
 * static lock; every call after the first returns without invoking its action.
 */
package app.init;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.util.Strings;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public final class OnceRunner {
    public static final AtomicBoolean hasRun = new AtomicBoolean(false);
    public static final ReentrantLock lock = new ReentrantLock();

    public static final OnceRunner INSTANCE = new OnceRunner();

    public final void runOnce(PrivacyEvents.Event event, Function1<? super PrivacyEvents.Event, Unit> action) {
        Intrinsics.checkNotNullParameter(event, Strings.resolve(""));
        Intrinsics.checkNotNullParameter(action, Strings.resolve(""));
        // The flag is claimed under the lock but the action runs after unlocking, so a slow action
        // does not block other callers, and an action that throws is never retried.
        lock.lock();
        try {
            if (hasRun.get()) {
                return;
            }
            hasRun.compareAndSet(false, true);
        } finally {
            lock.unlock();
        }
        action.invoke(event);
    }
}
