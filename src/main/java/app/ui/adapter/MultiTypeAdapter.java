/*
 * Chooses an ItemBinder for each item by its runtime class and uses it for the view type,
 * inflation and binding. onCreateViewHolder inflates the view type as a layout resource, so any
 * custom view type must also be a layout id. Binders must be registered before items are shown.
 * updateItems diffs the new list against the current one, dispatches the changes, then replaces
 * the contents.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

import app.content.chunk.Chunk;
import app.util.Strings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Custom RecyclerView adapter which uses MultiViewType
 */
public final class MultiTypeAdapter extends BaseAdapter<ItemViewHolder> {

    public final Map<Class<?>, ItemBinder<Object>> binders = new LinkedHashMap<>();

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, Strings.resolve(""));
        
        View view = LayoutInflater
            .from(parent.getContext())
            .inflate(viewType, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, Strings.resolve(""));
        return new ItemViewHolder(view);
    }

    @Override
    public final void onBindViewHolder( ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, Strings.resolve(""));
        
        Object item = getItems().get(position);
        ItemBinder<Object> binder = findBinder(item);
        
        if (binder != null) {
            binder.bindItem(position,item, holder);
        }
    }

    public final <Binder extends ItemBinder<?>> void register(Class<?> clazz,  Binder binder) {
        Intrinsics.checkNotNullParameter(clazz, Strings.resolve(""));
        Intrinsics.checkNotNullParameter(binder, Strings.resolve(""));
        
        // A second registration for the same class replaces the first.
        binders.put(clazz, (ItemBinder<Object>) binder);
    }

    public final void updateItems(List<?> newItems) {
        Intrinsics.checkNotNullParameter(newItems, Strings.resolve(""));

        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(newItems, this));
        Intrinsics.checkNotNullExpressionValue(diffResult, Strings.resolve(""));

        diffResult.dispatchUpdatesTo(this);
        // Copying first keeps the data intact if newItems is the adapter's own list, which clear()
        // would empty.
        List<?> source = new ArrayList<>(newItems);
        getItems().clear();
        getItems().addAll(source);
    }

    
    public final ItemBinder<Object> findBinder(Object item) {
        // The lookup uses the exact class, so a subclass does not inherit its parent's binder
        // except through the Chunk fallback.
        ItemBinder<Object> binder = binders.get(item.getClass());
        
        // Chunk subclasses without their own binder use the one registered for Chunk
        if (item instanceof Chunk && binder == null) {
            binder = binders.get(Chunk.class);
        }

        return binder;
    }
    
    @Override
    public final int getItemViewType(int position) {
        Object item = getItems().get(position);
        ItemBinder<Object> binder = findBinder(item);
    
    
        Integer viewType = binder == null
            ? null
            : binder.getItemViewType(item);
        // An item with no binder fails here with an exception that includes the item.
        if(viewType == null){
            throw new NullPointerException(Strings.resolve("")+item+Strings.resolve(""));
        }
    
        return viewType;
    }
}
