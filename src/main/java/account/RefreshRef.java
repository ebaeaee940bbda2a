/*
 * Zero-argument function object bound to a ClassifyListActivity. Invoking it runs refresh, which
 * shows placeholder rows and resets the view model. The activity gives it to the holder for Pair
 * error rows.
 */
package account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RefreshRef extends FunctionReferenceImpl implements Function0 {
    public RefreshRef(Object receiver) {
        super(0, receiver, ClassifyListActivity.class, "refresh", "refresh()V", 0);
    }

    public final void onRefresh() {
        ClassifyListActivity.access$refresh((ClassifyListActivity) this.receiver);
    }

    @Override
    public Object invoke() {
        this.onRefresh();
        return Unit.INSTANCE;
    }
}
