package app.compat;

import UM.VWMXNIU1V_2;

import java.util.Map;

import org.json.JSONObject;

public final class ParamsWriter extends UM.UHUMX.XVVMM.VH_2 implements UM.UHUMX.IMII1NHIH.NUII1_2<Object, VWMXNIU1V_2> {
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
    public final VWMXNIU1V_2 invoke(Object json) {
        JSONObject json2 = (JSONObject) json;
        try {
            UM.UHUMX.XVVMM.NUII1_2.HIHMNW(json2, app.util.Strings.resolve(""));
            json2.put(app.util.Strings.resolve(""), this.nonce);
            json2.put(app.util.Strings.resolve(""), this.signature);
            json2.put(app.util.Strings.resolve(""), this.token);
            json2.put(app.util.Strings.resolve(""), this.appKey);
            json2.put(app.util.Strings.resolve(""), this.path);
            json2.put(app.util.Strings.resolve(""), System.currentTimeMillis());
            json2.put(app.util.Strings.resolve(""), this.deviceInfo);
            for (Map.Entry<String, String> entry : this.params.entrySet()) {
                json2.put(entry.getKey(), entry.getValue());
            }
            return VWMXNIU1V_2.MVH;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
