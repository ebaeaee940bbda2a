package app.compat;

public final class TokenGetter extends UM.UHUMX.XVVMM.VH_2<String> implements UM.UHUMX.IMII1NHIH.NUII1_2<Object, String> {
    public static final TokenGetter INSTANCE = new TokenGetter();
    @Override
    public final String invoke(Object json) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(json, app.util.Strings.resolve("CB4="));
        return VipApi.tokenFrom(VipApi.instance, json);
    }
    public TokenGetter() {
        super(1);
    }
}
