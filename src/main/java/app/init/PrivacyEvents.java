/*
 * Event carries no data, so posting it is the whole signal.
 */
package app.init;

/** Events of the privacy flow, posted on {@link PrivacyEventBus}. */
public final class PrivacyEvents {

    public static final class Event {
    }
}
