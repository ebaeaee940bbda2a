package app.compat;

public final class VoucherGetter extends UM.UHUMX.XVVMM.VH_2<AccessToken> implements UM.UHUMX.IMII1NHIH.NUII1_2<Object, AccessToken> {
    public static final VoucherGetter INSTANCE = new VoucherGetter();
    @Override
    public final AccessToken invoke(Object json) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(json, app.util.Strings.resolve("CB4="));
        return VipApi.voucherFrom(VipApi.instance, json);
    }
    public VoucherGetter() {
        super(1);
    }
}
