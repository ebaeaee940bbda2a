package app.compat;

import UM.VWMXNIU1V_2;

import org.json.JSONObject;

public final class SignedBodyWriter extends UM.UHUMX.XVVMM.VH_2 implements UM.UHUMX.IMII1NHIH.NUII1_2<Object, VWMXNIU1V_2> {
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
    public final VWMXNIU1V_2 invoke(Object json) {
        JSONObject json2 = (JSONObject) json;
        try {
            UM.UHUMX.XVVMM.NUII1_2.HIHMNW(json2, app.util.Strings.resolve(""));
            json2.put(app.util.Strings.resolve(""), this.timestamp);
            json2.put(app.util.Strings.resolve(""), this.signature);
            json2.put(app.util.Strings.resolve(""), this.nonce);
            json2.put(app.util.Strings.resolve(""), VipApi.instance.readPrefsKeyValue());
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
