/*
 * A function that rejects a null argument and returns true for any other one. checkFlag passes its
 * INSTANCE as the reply parser, so the result of that request never depends on what the reply
 * contains.
 */
package app.image.request;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.Strings;

public final class AlwaysTrue extends Lambda<Boolean> implements Function1<Object, Boolean> {
    public static final AlwaysTrue INSTANCE = new AlwaysTrue();

    public AlwaysTrue() {
        super(1);
    }

    @Override
    public final Boolean invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, Strings.resolve(""));
        return true;
    }
}
