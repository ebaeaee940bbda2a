/*
 * Extends the list adapter with one extra footer row that always sits at the last position and
 * shows the current LoadState. The footer uses view type Integer.MAX_VALUE, gets a
 * FooterViewHolder and full width in grid layouts, and is rebound whenever setState changes the
 * state. On attach the adapter registers a LoadMoreScrollListener, which reads state, hasMore and
 * loadMoreAction to decide when to request another page. The caller then supplies rows through
 * replaceItems and moves the state on, while the footer's error message reads retryAction.
 */
package app.ui.list;

import kotlin.Unit;

import app.util.Strings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

public abstract class LoadMoreAdapter<T> extends BaseRecyclerAdapter {
    /**
     * Change it through setState so the footer row is rebound; assigning the field directly skips
     * the notification.
     */
    public LoadState state;
    /**
     * Read by the scroll listener, where true lets a load start even in the NO_MORE state.
     */
    public boolean hasMore;
    public kotlin.jvm.functions.Function0<Unit> loadMoreAction;
    public kotlin.jvm.functions.Function0<Unit> retryAction;
    public LoadMoreScrollListener scrollListener;

    public final LoadState getState() {
        return this.state;
    }

    public final void setState(LoadState value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, Strings.resolve(""));
        // Setting the same state again does nothing. Otherwise only the last row, which is the
        // footer, is rebound: with 10 items this calls notifyItemChanged(10).
        if (this.state != value) {
            this.state = value;
            this.notifyItemChanged(this.getItemCount() - 1);
        }

    }

    public final boolean isHasMore() {
        return this.hasMore;
    }

    public final kotlin.jvm.functions.Function0<Unit> getLoadMoreAction() {
        return this.loadMoreAction;
    }

    public final void setLoadMoreAction(kotlin.jvm.functions.Function0<Unit> value) {
        this.loadMoreAction = value;
    }

    public final kotlin.jvm.functions.Function0<Unit> getRetryAction() {
        return this.retryAction;
    }

    public final void setRetryAction(kotlin.jvm.functions.Function0<Unit> value) {
        this.retryAction = value;
    }

    // One extra row at the end for the load-more footer
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0 to 2 get type 1 and position 3 gets the footer type
        // Integer.MAX_VALUE.
        return position == this.getItemCount() - 1 ? Integer.MAX_VALUE : 1;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, Strings.resolve(""));
        // Footer rows only show the state. Other rows go through the base bind, which wires clicks
        // and calls bindItemHolder.
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindState(this.state);
        } else {
            super.onBindViewHolder(holder, position);
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, Strings.resolve(""));
        super.onAttachedToRecyclerView(recyclerView);
        // A new listener is added on each attach and removed again in onDetachedFromRecyclerView.
        this.scrollListener = new LoadMoreScrollListener(this);
        recyclerView.addOnScrollListener(this.scrollListener);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            // Gives the footer every span and each other row one span. This replaces any span
            // lookup set on the manager before.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == Integer.MAX_VALUE ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(this.scrollListener);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, Strings.resolve(""));
        if (viewType == Integer.MAX_VALUE) {
            Context context = parent.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, Strings.resolve(""));
            // Inflated without attaching; RecyclerView adds the view itself.
            View itemView = this.getInflater(context).inflate(com.ai.app.R.layout.loading_footer, parent, false);
            RecyclerView recyclerView = this.getRecyclerView();
            RecyclerView.LayoutManager layoutManager;
            if (recyclerView != null) {
                layoutManager = recyclerView.getLayoutManager();
            } else {
                layoutManager = null;
            }

            // In grid layouts the footer spans the full width
            if (layoutManager instanceof StaggeredGridLayoutManager || layoutManager instanceof GridLayoutManager) {
                // Staggered-grid params with full span are applied in both cases. For
                // GridLayoutManager, the span lookup set on attach also gives the footer every
                // span.
                StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setFullSpan(true);
                itemView.setLayoutParams(layoutParams);
            }

            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, Strings.resolve(""));
            return new FooterViewHolder(itemView, this);
        } else {
            return super.createItemViewHolder(parent, viewType);
        }
    }

    public void replaceItems(List<? extends T> items, boolean isIncremental) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, Strings.resolve(""));
        // Read before the list changes, because the old footer position is where appended rows
        // begin. With 10 items the footer is at 10, so a page of 5 is reported as inserted at 10
        // to 14 and the footer moves to 15.
        int footerIndex = this.getItemCount() - 1;
        // A further page is added after the loaded ones; only a full reload replaces them.
        if (!isIncremental) this.getItems().clear();
        this.getItems().addAll(items);
        if (isIncremental) {
            this.notifyItemRangeInserted(footerIndex, items.size());
        } else {
            // A full reload redraws every row, the footer included.
            this.notifyDataSetChanged();
        }

    }

    public LoadMoreAdapter() {
        // IDLE hides the footer, and the scroll listener never starts a load from this state.
        this.state = LoadState.IDLE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bridges the untyped RecyclerView callback to the typed overload above; every holder this
        // adapter creates is a BaseViewHolder.
        this.onBindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Routes creation through createItemViewHolder so the footer type is handled before the
        // subclass's createItemHolder is reached.
        return this.createItemViewHolder(parent, viewType);
    }
}
