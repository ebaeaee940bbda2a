/*
 * Parses an order page response by delegating to VipApi.parseOrderPage on the shared instance. The
 * result is null when the response is not a JSONObject or its signature check fails.
 */
package app.compat;

import app.network.api.Future;

import com.data.VipOrder;

public final class OrderPageGetter extends kotlin.jvm.internal.Lambda<Future<VipOrder>> implements kotlin.jvm.functions.Function1<Object, Future<VipOrder>> {
    public static final OrderPageGetter INSTANCE = new OrderPageGetter();
    @Override
    public final Future<VipOrder> invoke(Object json) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, app.util.Strings.resolve("CB4="));
        return VipApi.orderPageFrom(VipApi.instance, json);
    }
    public OrderPageGetter() {
        super(1);
    }
}
