package app.compat;

import UM.VWMXNIU1V_2;

import org.json.JSONObject;

public final class FlagWriter extends UM.UHUMX.XVVMM.VH_2 implements UM.UHUMX.IMII1NHIH.NUII1_2<Object, VWMXNIU1V_2> {
    public static final FlagWriter INSTANCE = new FlagWriter();
    @Override
    public final VWMXNIU1V_2 invoke(Object json) {
        JSONObject json2 = (JSONObject) json;
        try {
            UM.UHUMX.XVVMM.NUII1_2.HIHMNW(json2, app.util.Strings.resolve(""));
            json2.put(app.util.Strings.resolve(""), app.util.Strings.resolve(""));
            return VWMXNIU1V_2.MVH;
        } catch (Throwable th) {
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
