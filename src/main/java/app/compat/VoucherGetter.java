/*
 * Parses an order submission response through VipApi.parseVoucher into an AccessToken; no
 * signature is checked, and a non-JSONObject response yields null.
 */
package app.compat;

public final class VoucherGetter extends kotlin.jvm.internal.Lambda<AccessToken> implements kotlin.jvm.functions.Function1<Object, AccessToken> {
    public static final VoucherGetter INSTANCE = new VoucherGetter();
    @Override
    public final AccessToken invoke(Object json) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, app.util.Strings.resolve("CB4="));
        return VipApi.voucherFrom(VipApi.instance, json);
    }
    public VoucherGetter() {
        super(1);
    }
}
