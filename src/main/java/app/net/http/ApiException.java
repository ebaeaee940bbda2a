/*
 * Checked exception that carries a numeric response or transport error code alongside its message.
 */
package app.net.http;

public class ApiException extends Exception {
    public int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
