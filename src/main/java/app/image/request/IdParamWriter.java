package app.image.request;

import UM.UHUMX.IMII1NHIH.NUII1_2;
import UM.UHUMX.XVVMM.VH_2;
import UM.VWMXNIU1V_2;

import app.util.Strings;

import org.json.JSONObject;

public final class IdParamWriter extends VH_2 implements NUII1_2 {
    public final String $id;

    public IdParamWriter(String id) {
        super(1);
        this.$id = id;
    }

    @Override
    public Object invoke(Object obj) {
        writeParams((JSONObject) obj);
        return VWMXNIU1V_2.MVH;
    }

    public final void writeParams(JSONObject jSONObject) {
        try {
            UM.UHUMX.XVVMM.NUII1_2.HIHMNW(jSONObject, Strings.resolve(""));
            jSONObject.put(Strings.resolve(""), this.$id);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
