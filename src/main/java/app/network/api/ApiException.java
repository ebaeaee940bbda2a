/*
 * Adds a message-only constructor and getErrorMessage to the HTTP layer's ApiException.
 */
package app.network.api;

/**
 * A failed server call: the reply's code (or a negative local code) and its message.
 */
public class ApiException extends app.net.http.ApiException {

    public ApiException(int code, String message) {
        super(code, message);
    }

    /**
     * Without a server code, the code is -1, which marks a local failure.
     */
    public ApiException(String message) {
        this(-1, message);
    }

    /**
     * Gives the same text as getMessage.
     */
    public String getErrorMessage() {
        return getMessage();
    }
}
