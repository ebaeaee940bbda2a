/*
 * Binds an ItemList row that holds an inner grid. Each bind builds a fresh adapter, registers
 * ImageClickHolder for Chunk items with the listener from the constructor, and fills the adapter
 * with the list's chunks.
 */
package app.ui.delegate;

import app.content.chunk.Chunk;
import app.core.model.ItemList;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;
import app.ui.adapter.MultiTypeAdapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NestedListDelegate extends ItemBinder<ItemList> {
    public final Function1<Chunk, Unit> listener;

    public NestedListDelegate(Function1<? super Chunk, Unit> listener) {
        super();
        this.listener = (Function1<Chunk, Unit>) listener;
    }

    @Override
    public int getLayoutRes() {
        return 2131492946;
    }

    @Override
    public void bind(ItemList itemList, ItemViewHolder itemViewHolder) {
        View view = itemViewHolder.itemView;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(2131297010);
        // A new adapter is made on every bind, so nothing from a recycled holder's earlier list
        // stays in the grid.
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
        // The Chunk binder must be registered before items reach the adapter, or the adapter has
        // no binder for them.
        multiTypeAdapter.register(Chunk.class, new ImageClickHolder(this.listener));
        recyclerView.setAdapter(multiTypeAdapter);
        // The grid has 8 columns; for example, 20 chunks fill rows of 8, 8 and 4.
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 8));
        // The list is cleared and then refilled from the chunks, so it holds only this ItemList's
        // entries.
        multiTypeAdapter.getItems().clear();
        multiTypeAdapter.getItems().addAll(itemList.getChunks());
    }
}
