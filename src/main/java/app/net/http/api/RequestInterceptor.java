/*
 * apply transforms the outgoing request and readBody the response; both may throw any Exception.
 */
package app.net.http.api;

/** Sees a request before it is sent (may return a replacement) and the response after. */
public interface RequestInterceptor<Q, R> {
    Q apply(Q request) throws Exception;

    R readBody(R response) throws Exception;
}
