package app.messaging;

/** A message handed to {@link app.event.EventBus}. */
public interface Message {
}
