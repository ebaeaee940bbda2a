/*
 * Interceptor base whose readBody hands the response body text to onBody without consuming the
 * stream, then returns the same response.
 */
package app.net.http;

import app.net.http.api.RequestInterceptor;
import app.util.Strings;

import java.nio.charset.Charset;

import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSource;

public abstract class BodyReader implements RequestInterceptor<Request, Response> {

    public abstract String onBody(String text) throws Exception;

    @Override
    public Response readBody(Response response) throws Exception {
        if (response == null) {
            // A null response still reaches onBody as null; HttpTask.execute does this when the
            // network is unavailable.
            onBody(null);
            return null;
        } else {
            BufferedSource source = response.body().source();
            Buffer buffer = null;
            try {
                // Requesting Long.MAX_VALUE buffers the whole body. Reading a clone of that buffer
                // leaves the original bytes in place for later consumers.
                source.request(Long.MAX_VALUE);
                buffer = source.buffer();
                String readable = buffer.clone().readString(
                        Charset.forName(Strings.lookup("")));
                onBody(readable);
            } finally {
                if (buffer != null) {
                    buffer.close();
                }
            }
            return response;
        }
    }
}
