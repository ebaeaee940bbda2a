/*
 * Creates a new HttpTask bound to the application context; the type parameter T is not used.
 */
package app.net.http;

import android.content.Context;

import app.net.http.api.RequestPart;

public class HttpRequestFactory {
    public static <T> RequestPart create(Context context) {
        return new HttpTask(context);
    }
}
