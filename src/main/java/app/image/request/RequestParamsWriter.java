/*
 * Writes the page size, since value and parent code of one page request into the JSON body that
 * ApiClient.request passes in; fetchPagesRemote creates one per request.
 */
package app.image.request;

import app.util.Strings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class RequestParamsWriter extends Lambda implements Function1 {
    public final int pageSize;
    public final long since;
    public final int parentCode;

    @Override
    public Object invoke(Object obj) {
        // A non-JSONObject argument throws ClassCastException here; Unit is returned as the
        // function's empty result.
        writeParams((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public final void writeParams(JSONObject body) {
        try {
            // JSONObject.put can throw the checked JSONException, which rethrow passes on
            // unchanged instead of wrapping it.
            body.put(Strings.resolve(""), this.pageSize);
            body.put(Strings.resolve(""), this.since);
            body.put(Strings.resolve(""), this.parentCode);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public RequestParamsWriter(int pageSize, long since, int parentCode) {
        super(1);
        this.pageSize = pageSize;
        this.since = since;
        this.parentCode = parentCode;
    }

    // Lets checked exceptions pass through without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
