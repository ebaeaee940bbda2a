/*
 * Static slots for the error handler and the event reporter. The fields are public and start as
 * null, and the accessors return them as they are, so callers must handle null until something
 * assigns them.
 */
package app.net.config;

import android.content.Context;
import android.os.Bundle;

/** The handlers the app.net.http stack reports server errors and request events to. */
public final class NetConfig {
    public static ErrorHandler errorHandler;
    public static EventReporter eventReporter;

    public static ErrorHandler errorHandler() {
        return errorHandler;
    }

    public static EventReporter eventReporter() {
        return eventReporter;
    }

    public interface ErrorHandler {
        void handleError(Context context, int code, String message);
    }

    public interface EventReporter {
        void report(int code, Bundle bundle);
    }
}
