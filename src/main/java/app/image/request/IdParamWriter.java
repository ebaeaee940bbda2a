/*
 * Writes the id under one resolved key into the JSON parameters of a request; fetchStats passes a
 * new instance to ApiClient.postEncrypted. invoke expects a JSONObject and returns Unit, and an
 * exception from put is rethrown as it is.
 */
package app.image.request;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.util.Strings;

import org.json.JSONObject;

public final class IdParamWriter extends Lambda implements Function1 {
    public final String $id;

    public IdParamWriter(String id) {
        super(1);
        this.$id = id;
    }

    @Override
    public Object invoke(Object obj) {
        writeParams((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public final void writeParams(JSONObject jSONObject) {
        try {
            Intrinsics.checkNotNullParameter(jSONObject, Strings.resolve(""));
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
