/*
 * Receives a request's start, its parsed result or an error code with a message, and its finish.
 */
package app.net.http.api;

public interface RequestCallback {
    void onStart();

    void onSuccess(Object result);

    void onError(int code, String message);

    void onFinish();
}
