/*
 * Abstract base that binds a handler to the RequestPart contract without adding members.
 */
package app.net.http;

import app.net.http.api.RequestPart;

public abstract class BaseResponseHandler<T>
        implements RequestPart<T> {
}
