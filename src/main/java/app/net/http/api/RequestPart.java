/*
 * Generic over the same result type T as the RequestBuilder it returns.
 */
package app.net.http.api;

/** A request being made: its spec is filled through {@link #createSpec()}, then it is executed. */
public interface RequestPart<T> {
    RequestBuilder<T> createSpec();

    void execute();
}
