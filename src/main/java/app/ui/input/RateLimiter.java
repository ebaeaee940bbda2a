/*
 * Throttles actions with one process-wide timestamp shared by all callers: a call passes only when
 * more than the interval has gone by since the last call that passed.
 */
package app.ui.input;

public class RateLimiter {

    public static long lastTriggerTime = 0;

    public static boolean allow() {
        return allowAfter(500);
    }

    public static boolean allowAfter(long intervalMs) {
        long currentTime = System.currentTimeMillis();
        // With the last pass at 1000 ms and an interval of 500, a call at 1400 gives 400 and is
        // refused, while a call at 1501 passes and resets the timestamp.
        long timeDifference = Math.abs(currentTime - lastTriggerTime);
        if (timeDifference > intervalMs) {
            lastTriggerTime = currentTime;
            return true;
        }
        return false;
    }
}
