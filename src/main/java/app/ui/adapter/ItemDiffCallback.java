/*
 * Gives DiffUtil the adapter's current items as the old list and the given list as the new one.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class ItemDiffCallback extends DiffUtil.Callback {

    public final List<Object> newItems;
    public final List<Object> oldItems;
    public final List<Object> list;
    public final MultiTypeAdapter adapter;

    public ItemDiffCallback(List<?> list,  MultiTypeAdapter adapter) {
        this.list = (List<Object>) list;
        this.adapter = adapter;
        
        newItems = (List<Object>) this.list;
        // The old list is the adapter's live list, so it must stay unchanged until the diff is
        // computed and dispatched.
        oldItems = adapter.getItems();
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Entries match only by reference, so an equal but distinct object counts as a removal
        // plus an insertion.
        return oldItems.get(oldItemPosition) == newItems.get(newItemPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
    
        newItems.get(newItemPosition);
        oldItems.get(oldItemPosition);

        // The default null payload means changed items are rebound in full.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
