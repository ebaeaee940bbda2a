package lib.event;

import java.util.Map;

/** Stand-in for the event SDK's callback: each event it logs, with its parameters. */
public interface EventCallback {
    void onEvent(String eventName, Map<String, String> params);
}
