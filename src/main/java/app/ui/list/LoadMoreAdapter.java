package app.ui.list;

import UM.VWMXNIU1V_2;

import app.util.Strings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

public abstract class LoadMoreAdapter<T> extends BaseRecyclerAdapter {
    public LoadState state;
    public boolean hasMore;
    public UM.UHUMX.IMII1NHIH.MVH<VWMXNIU1V_2> loadMoreAction;
    public UM.UHUMX.IMII1NHIH.MVH<VWMXNIU1V_2> retryAction;

    public final LoadState getState() {
        return this.state;
    }

    public final void setState(LoadState value) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(value, Strings.resolve(""));
        if (this.state != value) {
            this.state = value;
            this.notifyItemChanged(this.getItemCount() - 1);
        }

    }

    public final boolean isHasMore() {
        return this.hasMore;
    }

    public final UM.UHUMX.IMII1NHIH.MVH<VWMXNIU1V_2> getLoadMoreAction() {
        return this.loadMoreAction;
    }

    public final void setLoadMoreAction(UM.UHUMX.IMII1NHIH.MVH<VWMXNIU1V_2> value) {
        this.loadMoreAction = value;
    }

    public final UM.UHUMX.IMII1NHIH.MVH<VWMXNIU1V_2> getRetryAction() {
        return this.retryAction;
    }

    public final void setRetryAction(UM.UHUMX.IMII1NHIH.MVH<VWMXNIU1V_2> value) {
        this.retryAction = value;
    }

    // One extra row at the end for the load-more footer
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == this.getItemCount() - 1 ? 2147483647 : 1;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(holder, Strings.resolve(""));
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindState(this.state);
        } else {
            super.onBindViewHolder(holder, position);
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(recyclerView, Strings.resolve(""));
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(parent, Strings.resolve(""));
        if (viewType == Integer.MAX_VALUE) {
            Context context = parent.getContext();
            UM.UHUMX.XVVMM.NUII1_2.HMWH(context, Strings.resolve(""));
            View itemView = this.getInflater(context).inflate(LayoutIds.loading_footer, parent, false);
            RecyclerView recyclerView = this.getRecyclerView();
            RecyclerView.LayoutManager layoutManager;
            if (recyclerView != null) {
                layoutManager = recyclerView.getLayoutManager();
            } else {
                layoutManager = null;
            }

            // In grid layouts the footer spans the full width
            if (layoutManager instanceof StaggeredGridLayoutManager || layoutManager instanceof GridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(-1, -2);
                layoutParams.setFullSpan(true);
                itemView.setLayoutParams(layoutParams);
            }

            UM.UHUMX.XVVMM.NUII1_2.HMWH(itemView, Strings.resolve(""));
            return new FooterViewHolder(itemView, this);
        } else {
            return super.createItemViewHolder(parent, viewType);
        }
    }

    public void replaceItems(List<? extends T> items, boolean isIncremental) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(items, Strings.resolve(""));
        int footerIndex = this.getItemCount() - 1;
        this.getItems().clear();
        this.getItems().addAll(items);
        if (isIncremental) {
            this.notifyItemRangeChanged(footerIndex, items.size());
        } else {
            this.notifyDataSetChanged();
        }

    }

    public LoadMoreAdapter() {
        this.state = LoadState.IDLE;
        if (this.getItems().isEmpty()) {
            ;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.onBindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }
}
