/*
 * Every setter returns the builder so that calls chain, and build returns the RequestPart to
 * execute; the setters return the raw RequestBuilder type, so a chain loses T.
 */
package app.net.http.api;

/** Fills a request's spec: method (17 POST, 34 GET), URL, body, callback, parser, interceptors. */
public interface RequestBuilder<T> {
    RequestBuilder withMethod(int method);

    RequestBuilder setUrlString(String url);

    RequestBuilder setBodyObject(Object body);

    RequestBuilder setCallbackHandler(RequestCallback callback);

    RequestBuilder setResponseParser(ResponseParser parser);

    RequestBuilder addInterceptor(RequestInterceptor interceptor);

    RequestPart build();
}
