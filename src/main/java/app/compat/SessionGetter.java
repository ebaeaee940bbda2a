/*
 * Parses a session response through VipApi.parseSession; a verified response also stores version
 * and expiry in shared preferences before the VersionTimestamp is returned.
 */
package app.compat;

public final class SessionGetter extends kotlin.jvm.internal.Lambda<VersionTimestamp> implements kotlin.jvm.functions.Function1<Object, VersionTimestamp> {
    public static final SessionGetter INSTANCE = new SessionGetter();
    @Override
    public final VersionTimestamp invoke(Object json) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, app.util.Strings.resolve("CB4="));
        return VipApi.sessionFrom(VipApi.instance, json);
    }
    public SessionGetter() {
        super(1);
    }
}
