/*
 * Binders supply a layout per model type, and by default that layout resource also serves as the
 * view type; bindItem ignores the position and forwards to bind.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import app.util.Strings;

/**
 * Used for binding custom items to ItemViewHolder
 */
public abstract class ItemBinder<Model> {

    public abstract int getLayoutRes();


    public int getItemViewType(Model item) {
        return getLayoutRes();
    }

    public void bindItem(int position, Model item, ItemViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, Strings.resolve(""));
        
        bind(item,holder);
    }

    public abstract void bind(Model item,  ItemViewHolder holder);
}
