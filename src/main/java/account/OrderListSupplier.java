/*
 * Supplies a new, empty ArrayList of VipOrder each time it is invoked; the shared INSTANCE
 * initializes the activity's lazily created order list.
 */
package account;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.data.VipOrder;

import java.util.ArrayList;
import java.util.List;

public final class OrderListSupplier extends Lambda<List<VipOrder>> implements Function0<List<VipOrder>> {
    public static final OrderListSupplier INSTANCE = new OrderListSupplier();

    @Override
    public final List<VipOrder> invoke() {
        return new ArrayList<>();
    }

    public OrderListSupplier() {
        super(0);
    }
}
