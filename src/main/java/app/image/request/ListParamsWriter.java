/*
 * Writes the parameters for fetchRecords: user, kind, token, and a fixed array [0, 1, 2] under a
 * fourth resolved key that is the same on every call. invoke expects a JSONObject and returns
 * Unit, and an exception from put is rethrown unchanged.
 */
package app.image.request;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.util.Strings;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListParamsWriter extends Lambda implements Function1 {
    public final int $kind;
    public final String $token;
    public final long $user;

    public ListParamsWriter(long user, int kind, String token) {
        super(1);
        this.$user = user;
        this.$kind = kind;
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
            // user is written as a long, so large ids keep their full value in the JSON.
            jSONObject.put(Strings.resolve(""), this.$user);
            jSONObject.put(Strings.resolve(""), this.$kind);
            jSONObject.put(Strings.resolve(""), this.$token);
            JSONArray jSONArray = new JSONArray();
            jSONArray.put(0);
            jSONArray.put(1);
            jSONArray.put(2);
            jSONObject.put(Strings.resolve(""), jSONArray);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
