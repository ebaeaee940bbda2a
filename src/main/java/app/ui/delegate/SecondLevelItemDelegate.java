/*
 * Binds a Box row by passing the Box's Item to the shared bindItem logic, with its own layout and
 * the click callback given to the constructor.
 */
package app.ui.delegate;

import app.core.model.Box;
import app.ui.adapter.ItemViewHolder;
import app.mine.entity.Item;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SecondLevelItemDelegate extends BaseItemDelegate<Box> {
    public final Function2<Integer, Item, Unit> callback;

    public SecondLevelItemDelegate(Function2<? super Integer, ? super Item, Unit> callback) {
        super(callback);
        // The callback is stored here because the base constructor discards it, and getCallback
        // returns this field.
        this.callback = (Function2<Integer, Item, Unit>) callback;
    }

    @Override
    public Function2<Integer, Item, Unit> getCallback() {
        return this.callback;
    }

    @Override
    public int getLayoutRes() {
        return 2131492942;
    }

    @Override
    public void bind(Box box, ItemViewHolder itemViewHolder) {
        // Only the boxed Item reaches bindItem, so the row's visible view and background follow
        // that Item's type.
        bindItem(box.getItem(), itemViewHolder);
    }
}
