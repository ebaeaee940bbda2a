/*
 * Hands out EventBus's process-wide default instance, so every caller posts and subscribes on the
 * same bus.
 */
package event.bus.core;

import org.greenrobot.eventbus.EventBus;

/** The app's event bus: EventBus's default instance. */
public final class EventManager {

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
