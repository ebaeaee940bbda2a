/*
 * State of one request: handler, method code, URL, typed body, callback, parser and interceptor
 * list. These are public fields that HttpTask reads directly, while subclasses implement the
 * RequestBuilder setters.
 */
package app.net.http;

import app.net.http.api.RequestBuilder;
import app.net.http.api.RequestCallback;
import app.net.http.api.RequestInterceptor;
import app.net.http.api.RequestPart;
import app.net.http.api.ResponseParser;

import java.util.List;

public abstract class RequestSpec<T> implements RequestBuilder<T> {

    public RequestPart handler;
    public int method;
    public String url;
    public T body;
    public RequestCallback callback;
    public ResponseParser responseParser;
    /**
     * Stays null until the first interceptor is added.
     */
    public List<RequestInterceptor> interceptors;

    public RequestSpec(RequestPart handler) {
        this.handler = handler;
    }

}
