/*
 * Generic RecyclerView adapter base that keeps its rows in one mutable list and fetches them by
 * position. It leaves holder creation and binding to subclasses through createItemHolder and
 * bindItemHolder. Each bind wires the row's click and long-click to static handlers, which turn
 * the clicked view into an adapter position through the attached RecyclerView and pass both to
 * optional listener functions. The RecyclerView is captured in onAttachedToRecyclerView, so clicks
 * do nothing before attachment, and the inflater is created lazily from the first context given.
 */
package app.ui.list;

import kotlin.Unit;

import app.ui.input.RateLimiter;
import app.util.Strings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder> {
    public LayoutInflater inflater;
    /**
     * Backing list exposed through getItems; getItemCount and getData read it directly, so edits
     * made by subclasses show up in both.
     */
    public final ArrayList<T> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public kotlin.jvm.functions.Function2<? super View, ? super Integer, Unit> onItemClickListener;
    public kotlin.jvm.functions.Function2<? super View, ? super Integer, Boolean> onItemLongClickListener;

    /**
     * Drops the click when RateLimiter.allow() refuses it or no RecyclerView is attached.
     * Otherwise the listener gets the view and its adapter position, which is
     * RecyclerView.NO_POSITION (-1) if the view is no longer bound to an item.
     */
    public static final void onItemViewClick(BaseRecyclerAdapter adapter, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, Strings.resolve(""));
        if (!RateLimiter.allow()) {
            return;
        }
        RecyclerView recyclerView = adapter.recyclerView;
        if (recyclerView == null) {
            return;
        }
        kotlin.jvm.functions.Function2 listener = adapter.onItemClickListener;
        if (listener != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, Strings.resolve(""));
            listener.invoke(view, recyclerView.getChildAdapterPosition(view));
        }
    }

    /**
     * Unlike clicks, long presses are not rate limited. The method returns true only when the
     * listener returns TRUE, so a missing listener, a null result or no attached RecyclerView all
     * leave the long press unconsumed.
     */
    public static final boolean onItemViewLongClick(BaseRecyclerAdapter adapter, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, Strings.resolve(""));
        RecyclerView recyclerView = adapter.recyclerView;
        boolean handled = false;
        if (recyclerView == null) {
            return false;
        }
        kotlin.jvm.functions.Function2 listener = adapter.onItemLongClickListener;
        if (listener != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, Strings.resolve(""));
            Boolean result = (Boolean) listener.invoke(view, recyclerView.getChildAdapterPosition(view));
            if (result != null) {
                handled = result;
            }
        }
        return handled;
    }

    /**
     * Caches the inflater built from the first context seen; later calls reuse it and ignore their
     * context argument.
     */
    public final LayoutInflater getInflater(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, Strings.resolve(""));
        LayoutInflater inflater = this.inflater;
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
            this.inflater = inflater;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflater, Strings.resolve(""));
        }

        return inflater;
    }

    public final ArrayList<T> getItems() {
        return this.items;
    }

    public void setItems(List<? extends T> items) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, Strings.resolve(""));
        // Copying first keeps this correct when the caller passes this.items itself, which the
        // clear below would otherwise empty before addAll.
        List<? extends T> source = new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(source);
        // Full refresh with no per-item change animations.
        this.notifyDataSetChanged();
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    /**
     * Bounds-checked lookup, so a negative or too-large position returns null instead of throwing;
     * with 5 items, position 5 gives null.
     */
    public T getData(int position) {
        return position >= 0 && position < this.items.size() ? this.items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, Strings.resolve(""));
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, Strings.resolve(""));
        View itemView = holder.itemView;
        // Listeners are set again on every bind because holders are recycled across positions. The
        // position is resolved when the click happens rather than captured here, so it stays
        // correct after inserts or moves.
        itemView.setOnClickListener(view -> onItemViewClick(this, view));
        itemView.setOnLongClickListener(view -> onItemViewLongClick(this, view));
        this.bindItemHolder(holder, position);
    }

    public abstract BaseViewHolder createItemHolder(ViewGroup parent, int viewType);

    public abstract void bindItemHolder(BaseViewHolder holder, int position);

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, Strings.resolve(""));
        return this.createItemHolder(parent, viewType);
    }

    /**
     * Minimal holder used as the adapter's holder type; subclasses extend it to keep references to
     * their own row views.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, Strings.resolve(""));
        }
    }
}
