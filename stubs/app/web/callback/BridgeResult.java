// Stand-in for the maker's JS bridge result type (can't be had): a status and a text answer.
package app.web.callback;

public final class BridgeResult {

    public enum Status { OK, FAIL }

    private final Status status;
    private final String data;

    public BridgeResult(Status status, String data) {
        this.status = status;
        this.data = data;
    }

    public Status getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
