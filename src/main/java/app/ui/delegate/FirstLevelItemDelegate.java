/*
 * Binds a Wrapper row by passing its wrapped Item to the shared bindItem logic, using its own
 * layout and the click callback given to the constructor.
 */
package app.ui.delegate;

import app.core.model.Wrapper;
import app.ui.adapter.ItemViewHolder;
import app.mine.entity.Item;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FirstLevelItemDelegate extends BaseItemDelegate<Wrapper> {
    public final Function2<Integer, Item, Unit> callback;

    public FirstLevelItemDelegate(Function2<? super Integer, ? super Item, Unit> callback) {
        super(callback);
        // The callback is kept here because the base constructor does not store it, and
        // getCallback returns this field.
        this.callback = (Function2<Integer, Item, Unit>) callback;
    }

    @Override
    public Function2<Integer, Item, Unit> getCallback() {
        return this.callback;
    }

    @Override
    public int getLayoutRes() {
        return 2131492944;
    }

    @Override
    public void bind(Wrapper wrapper, ItemViewHolder itemViewHolder) {
        // Only the wrapped model is bound, so the row's look depends entirely on that Item's type.
        bindItem(wrapper.getModel(), itemViewHolder);
    }
}
