/*
 * Immutable result holding a status and a string payload, both fixed by the constructor; Status
 * has only OK.
 */
package app.event.result;

/** A result posted on the event bus: its status and its payload. */
public class ResultEvent {

    public enum Status {
        OK
    }

    private final Status status;
    private final String data;

    public ResultEvent(Status status, String data) {
        this.status = status;
        this.data = data;
    }
}
