/*
 * Turns response body text into T and is told whether the text came from cache; a failure throws
 * ApiException.
 */
package app.net.http.api;

import app.net.http.ApiException;

public interface ResponseParser<T> {
    T parse(boolean cache, String responseBodyText) throws ApiException;
}
