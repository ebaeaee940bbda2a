package analytics.receiver;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.common.AppContextHolder;

/**
 * Stand-in for the analytics service the app's events go to: it keeps each event (its code and
 * a copy of its parameters) in memory instead of sending it. Set as the analytics callback when
 * the app starts.
 */
public final class AnalyticsReceiver implements AppContextHolder.ResultCallback {

    public static final class Event {
        public final int code;
        public final Bundle params;

        Event(int code, Bundle params) {
            this.code = code;
            this.params = params;
        }
    }

    public final List<Event> events = new CopyOnWriteArrayList<>();

    @Override
    public void onResult(int code, Bundle bundle) {
        events.add(new Event(code, new Bundle(bundle)));
    }
}
