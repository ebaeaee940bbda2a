/*
 * Function object bound to a ClassifyListActivity and handed to MediaItemHolder. invoke casts its
 * argument to PageItem, rejects null, and forwards it to the activity's onItemClick.
 */
package account;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.image.model.PageItem;

public final class ItemClickRef extends FunctionReferenceImpl implements Function1 {
    public ItemClickRef(Object receiver) {
        super(1, receiver, ClassifyListActivity.class, "onItemClick", "onItemClick(Lcom/ai/data/ClassifyInfo;)V", 0);
    }

    @Override
    public Object invoke(Object item) {
        // An argument that is not a PageItem fails this cast.
        this.onItemClick((PageItem) item);
        return Unit.INSTANCE;
    }

    public final void onItemClick(PageItem p1) {
        Intrinsics.checkNotNullParameter(p1, "p0");
        ClassifyListActivity.access$onItemClick((ClassifyListActivity) this.receiver, p1);
    }
}
