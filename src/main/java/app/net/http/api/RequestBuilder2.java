package app.net.http.api;

/** Fills a request's spec: method (17 POST, 34 GET), URL, body, callback, parser, interceptors. */
public interface RequestBuilder2<T> {
    RequestBuilder2 withMethod(int method);

    RequestBuilder2 setUrlString(String url);

    RequestBuilder2 setBodyObject(Object body);

    RequestBuilder2 setCallbackHandler(RequestCallback callback);

    RequestBuilder2 setResponseParser(ResponseParser parser);

    RequestBuilder2 addInterceptor2(Interceptor2 interceptor);

    RequestPart build();
}
