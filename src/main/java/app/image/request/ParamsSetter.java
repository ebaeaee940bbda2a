/*
 * Writes flag and token under two resolved keys into the JSON parameters that checkFlag sends.
 * invoke expects a JSONObject and returns Unit, and an exception from put leaves through rethrow
 * unchanged. checkFlag has already rejected a null token, so both keys end up in the body.
 */
package app.image.request;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.util.Strings;

import org.json.JSONObject;

public final class ParamsSetter extends Lambda implements Function1 {
    public final int $flag;
    public final String $token;

    public ParamsSetter(int flag, String token) {
        super(1);
        this.$flag = flag;
        this.$token = token;
    }

    @Override
    public Object invoke(Object obj) {
        writeParams((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public final void writeParams(JSONObject jSONObject) {
        try {
            Intrinsics.checkNotNullParameter(jSONObject, Strings.resolve(""));
            jSONObject.put(Strings.resolve(""), this.$flag);
            jSONObject.put(Strings.resolve(""), this.$token);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
