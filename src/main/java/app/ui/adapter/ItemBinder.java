package app.ui.adapter;

import lang.runtime.checks.ArgumentChecks;

import app.util.Strings;

/**
 * Used for binding custom items to ItemViewHolder
 */
public abstract class ItemBinder<Model> {

    public abstract int getLayoutRes();


    public int getViewType(Model item) {
        return getLayoutRes();
    }

    public void bindItem(int position, Model item, ItemViewHolder holder) {
        ArgumentChecks.checkParameterNotNull(holder, Strings.resolve(""));
        
        onBindItem(item,holder);
    }

    public abstract void onBindItem(Model item,  ItemViewHolder holder);
}
