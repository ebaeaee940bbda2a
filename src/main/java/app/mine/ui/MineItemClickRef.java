/*
 * Function reference bound to a MineFragment. MineFragment gives it to SecondLevelItemDelegate, so
 * a tap on a Box row calls handleItemAction with the row position and item. invoke unboxes the
 * position from any Number, casts the item and calls the static access bridge.
 */
package app.mine.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReference;

import app.util.Strings;
import app.mine.entity.Item;

public final class MineItemClickRef extends FunctionReference implements Function2 {
    public MineItemClickRef(Object receiver) {
        super(2, receiver, MineFragment.class, Strings.lookup(""), Strings.lookup(""), 0);
    }

    public final void invokeAction(int position, Item item) {
        // A null item is rejected here with an exception before the fragment is called.
        Intrinsics.checkNotNullParameter(item, Strings.lookup(""));
        MineFragment.access$handleItemAction((MineFragment) this.receiver, position, item);
    }

    @Override
    public Object invoke(Object position, Object item) {
        this.invokeAction(((Number) position).intValue(), (Item) item);
        return Unit.INSTANCE;
    }
}
