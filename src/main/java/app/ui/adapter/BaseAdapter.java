package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import app.util.Strings;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter which contains the items and handles updates
 */
public abstract class BaseAdapter<Binder extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<Binder> {

    public List<Object> items = new ArrayList<>();

    public final void setItems(List<Object> items) {
        Intrinsics.checkNotNullParameter(items, Strings.resolve(""));
        // Copied first: the argument may be this very list, which clear() would empty.
        List<Object> source = new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(source);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final List<Object> getItems() {
        return items;
    }
}
