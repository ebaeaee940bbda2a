/*
 * Sends one blocking HTTP request through a single shared OkHttpClient and returns the status code
 * with the whole body as bytes. getInstance builds the engine once. Its client uses the dispatcher
 * from ResponseUtils and 30-second connect, read and write timeouts. execute builds the request
 * and runs it on the calling thread. It unzips the body when the reply is marked gzip and reads it
 * fully through StreamUtils before the response closes.
 */
package app.network.api;

import android.util.ArrayMap;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * ApiClient's transport on OkHttp. Method 1 posts the body as JSON, any other method is a GET.
 * A call that can't reach the server returns null; a bad URL throws IllegalArgumentException.
 */
public final class HttpEngine {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static HttpEngine instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .dispatcher(ResponseUtils.getDispatcher())
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .build();

    /**
     * Created on first use; synchronized so two threads never build two engines.
     */
    public static synchronized HttpEngine getInstance() {
        if (instance == null) {
            instance = new HttpEngine();
        }
        return instance;
    }

    /**
     * Blocks until the reply is read, so it belongs off the main thread. Every status, 404 and 500
     * included, comes back as an HttpResult; null means only that an IOException occurred while
     * connecting, timing out, reading or decoding gzip.
     */
    public HttpResult execute(String url, byte[] body, int method, ArrayMap<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url);
        if (method == 1) {
            // A null body is sent as an empty JSON post; it does not turn the call into a GET.
            builder.post(RequestBody.create(body == null ? new byte[0] : body, JSON));
        }
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // A header whose name is blank can't be sent; it is left out.
                if (header.getKey() != null && !header.getKey().isEmpty()) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        // try-with-resources closes the response once the bytes are read, so the body must be
        // copied completely inside this block.
        try (Response response = client.newCall(builder.build()).execute()) {
            ResponseBody responseBody = response.body();
            byte[] bytes = null;
            if (responseBody != null) {
                // When OkHttp added the gzip request itself, it unzips the reply and drops
                // Content-Encoding. This branch therefore fires only when the reply still says
                // gzip, for example when the caller's headers asked for it.
                bytes = StreamUtils.readBytes(ResponseUtils.isGzipped(response)
                        ? new java.util.zip.GZIPInputStream(responseBody.byteStream()) : responseBody.byteStream());
            }
            return new HttpResult(response.code(), bytes);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Status code and body bytes; body is null when the reply had no body.
     */
    public static final class HttpResult {
        public final int statusCode;
        public final byte[] body;

        public HttpResult(int statusCode, byte[] body) {
            this.statusCode = statusCode;
            this.body = body;
        }
    }
}
