package app.net.http;

import app.net.http.api.Interceptor2;
import app.net.http.api.RequestBuilder2;
import app.net.http.api.RequestCallback;
import app.net.http.api.RequestPart;
import app.net.http.api.ResponseParser;

import java.util.List;

public abstract class RequestSpec<T> implements RequestBuilder2<T> {

    public RequestPart handler;
    public int method;
    public String url;
    public T body;
    public RequestCallback callback;
    public ResponseParser responseParser;
    public List<Interceptor2> interceptors;

    public RequestSpec(RequestPart handler) {
        this.handler = handler;
    }

}
