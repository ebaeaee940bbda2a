/*
 * Fills the body of the token request made by VipApi.requestToken. It writes the nonce, signature,
 * token, app key, path, a fresh timestamp and a nested device info object, then copies every entry
 * of the params map. Params entries are written last, so an entry whose key matches one of the
 * fixed keys replaces that value.
 */
package app.compat;

import kotlin.Unit;

import java.util.Map;

import org.json.JSONObject;

public final class ParamsWriter extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final JSONObject deviceInfo;
    public final String nonce;
    public final String signature;
    public final Map<String, String> params;
    public final String token;
    public final String appKey;
    public final String path;
    public ParamsWriter(String str, String str2, String str3, String str4, String str5, JSONObject jSONObject, Map<String, String> map) {
        super(1);
        this.nonce = str;
        this.signature = str2;
        this.token = str3;
        this.appKey = str4;
        this.path = str5;
        this.deviceInfo = jSONObject;
        this.params = map;
    }
    @Override
    public final Unit invoke(Object json) {
        JSONObject json2 = (JSONObject) json;
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json2, app.util.Strings.resolve(""));
            json2.put(app.util.Strings.resolve(""), this.nonce);
            json2.put(app.util.Strings.resolve(""), this.signature);
            json2.put(app.util.Strings.resolve(""), this.token);
            json2.put(app.util.Strings.resolve(""), this.appKey);
            json2.put(app.util.Strings.resolve(""), this.path);
            // The time is taken when the body is written, not when params were signed; the signed
            // time travels only inside the params map.
            json2.put(app.util.Strings.resolve(""), System.currentTimeMillis());
            json2.put(app.util.Strings.resolve(""), this.deviceInfo);
            for (Map.Entry<String, String> entry : this.params.entrySet()) {
                json2.put(entry.getKey(), entry.getValue());
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Exceptions from put, including checked ones, pass through unchanged.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
