/*
 * Fills the body of the paged order request made by VipApi.fetchOrders with the values signed
 * there, the signature, the page position and the stored value from VipApi.readPrefsKeyValue().
 * All captured fields are final and set once per request.
 */
package app.compat;

import kotlin.Unit;

import org.json.JSONObject;

public final class RequestWriter extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final long timestamp;
    public final String signature;
    public final String token;
    public final String path;
    public final String prefix;
    public final int page;
    public final int pageSize;
    /**
     * Parameters arrive as prefix, timestamp, signature, path, token, page, pageSize; callers must
     * keep that order because four of them are plain strings.
     */
    public RequestWriter(String str, long j, String str2, String str3, String str4, int i, int i2) {
        super(1);
        this.prefix = str;
        this.timestamp = j;
        this.signature = str2;
        this.path = str3;
        this.token = str4;
        this.page = i;
        this.pageSize = i2;
    }
    @Override
    public final Unit invoke(Object json) {
        JSONObject json2 = (JSONObject) json;
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json2, app.util.Strings.resolve(""));
            json2.put(app.util.Strings.resolve(""), this.prefix);
            json2.put(app.util.Strings.resolve(""), this.timestamp);
            json2.put(app.util.Strings.resolve(""), this.signature);
            json2.put(app.util.Strings.resolve(""), this.path);
            json2.put(app.util.Strings.resolve(""), this.token);
            json2.put(app.util.Strings.resolve(""), this.page);
            json2.put(app.util.Strings.resolve(""), this.pageSize);
            // Read at write time rather than captured, so this value is not part of what
            // fetchOrders signed.
            json2.put(app.util.Strings.resolve(""), VipApi.instance.readPrefsKeyValue());
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
