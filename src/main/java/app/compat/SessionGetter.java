package app.compat;

public final class SessionGetter extends UM.UHUMX.XVVMM.VH_2<VersionTimestamp> implements UM.UHUMX.IMII1NHIH.NUII1_2<Object, VersionTimestamp> {
    public static final SessionGetter INSTANCE = new SessionGetter();
    @Override
    public final VersionTimestamp invoke(Object json) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(json, app.util.Strings.resolve("CB4="));
        return VipApi.sessionFrom(VipApi.instance, json);
    }
    public SessionGetter() {
        super(1);
    }
}
