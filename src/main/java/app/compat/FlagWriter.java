/*
 * Writes one fixed key/value pair into the request body for the goods group request made by
 * VipApi.loadGoodsGroups. It holds no state, so the single shared INSTANCE serves every call.
 */
package app.compat;

import kotlin.Unit;

import org.json.JSONObject;

public final class FlagWriter extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    public static final FlagWriter INSTANCE = new FlagWriter();
    @Override
    public final Unit invoke(Object json) {
        JSONObject json2 = (JSONObject) json;
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json2, app.util.Strings.resolve(""));
            json2.put(app.util.Strings.resolve(""), app.util.Strings.resolve(""));
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Any failure, including a checked JSONException from put, is rethrown unchanged
            // rather than wrapped.
            throw rethrow(th);
        }
    }
    public FlagWriter() {
        super(1);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
