package app.compat;

import app.network.api.Future;

import com.data.VipOrder;

public final class OrderPageGetter extends UM.UHUMX.XVVMM.VH_2<Future<VipOrder>> implements UM.UHUMX.IMII1NHIH.NUII1_2<Object, Future<VipOrder>> {
    public static final OrderPageGetter INSTANCE = new OrderPageGetter();
    @Override
    public final Future<VipOrder> invoke(Object json) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(json, app.util.Strings.resolve("CB4="));
        return VipApi.orderPageFrom(VipApi.instance, json);
    }
    public OrderPageGetter() {
        super(1);
    }
}
