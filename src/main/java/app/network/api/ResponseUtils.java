/*
 * Hands out one lazily created OkHttp Dispatcher, shared by every client built with it. It also
 * tests a reply's Content-Encoding for gzip, ignoring case; a missing header gives false.
 */
package app.network.api;

import okhttp3.Dispatcher;
import okhttp3.Response;

/** The shared OkHttp dispatcher and the gzip test of a reply. */
public final class ResponseUtils {
    private static Dispatcher dispatcher;

    public static synchronized Dispatcher getDispatcher() {
        if (dispatcher == null) {
            dispatcher = new Dispatcher();
        }
        return dispatcher;
    }

    public static boolean isGzipped(Response response) {
        return "gzip".equalsIgnoreCase(response.header("Content-Encoding"));
    }
}
