/*
 * Fills the body of the session request made by VipApi.fetchSession with the signed timestamp, the
 * signature, the nonce and the value from VipApi.readPrefsKeyValue(). Only the timestamp and nonce
 * are covered by the signature; the stored value is read when the body is written.
 */
package app.compat;

import kotlin.Unit;

import org.json.JSONObject;

public final class SignedBodyWriter extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final long timestamp;
    public final String signature;
    public final String nonce;
    public SignedBodyWriter(long j, String str, String str2) {
        super(1);
        this.timestamp = j;
        this.signature = str;
        this.nonce = str2;
    }
    @Override
    public final Unit invoke(Object json) {
        JSONObject json2 = (JSONObject) json;
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json2, app.util.Strings.resolve(""));
            json2.put(app.util.Strings.resolve(""), this.timestamp);
            json2.put(app.util.Strings.resolve(""), this.signature);
            json2.put(app.util.Strings.resolve(""), this.nonce);
            json2.put(app.util.Strings.resolve(""), VipApi.instance.readPrefsKeyValue());
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Any failure from put is rethrown as is, checked exceptions included.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
