/*
 * Parses a token response through VipApi.parseToken, giving the channel id string when the
 * signature verifies and null otherwise.
 */
package app.compat;

public final class TokenGetter extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function1<Object, String> {
    public static final TokenGetter INSTANCE = new TokenGetter();
    @Override
    public final String invoke(Object json) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, app.util.Strings.resolve("CB4="));
        return VipApi.tokenFrom(VipApi.instance, json);
    }
    public TokenGetter() {
        super(1);
    }
}
