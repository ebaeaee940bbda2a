/*
 * Zero-argument function object bound to a ClassifyListActivity. Invoking it calls loadMore on
 * that activity and returns Unit. The activity gives it to the holder for Placeholder rows.
 */
package account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LoadMoreRef extends FunctionReferenceImpl implements Function0 {
    public LoadMoreRef(Object receiver) {
        super(0, receiver, ClassifyListActivity.class, "loadMore", "loadMore()V", 0);
    }

    public final void onLoadMore() {
        ClassifyListActivity.access$loadMore((ClassifyListActivity) this.receiver);
    }

    @Override
    public Object invoke() {
        this.onLoadMore();
        return Unit.INSTANCE;
    }
}
