package app.ui.list;

import UM.VWMXNIU1V_2;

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
    public final ArrayList<T> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public UM.UHUMX.IMII1NHIH.V1UUMNWH1_2<? super View, ? super Integer, VWMXNIU1V_2> onItemClickListener;
    public UM.UHUMX.IMII1NHIH.V1UUMNWH1_2<? super View, ? super Integer, Boolean> onItemLongClickListener;

    public static final void onItemViewClick(BaseRecyclerAdapter adapter, View view) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(adapter, Strings.resolve(""));
        if (!RateLimiter.tryAcquire()) {
            return;
        }
        RecyclerView recyclerView = adapter.recyclerView;
        if (recyclerView == null) {
            return;
        }
        UM.UHUMX.IMII1NHIH.V1UUMNWH1_2 listener = adapter.onItemClickListener;
        if (listener != null) {
            UM.UHUMX.XVVMM.NUII1_2.HMWH(view, Strings.resolve(""));
            listener.VWHWI(view, recyclerView.getChildAdapterPosition(view));
        }
    }

    public static final boolean onItemViewLongClick(BaseRecyclerAdapter adapter, View view) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(adapter, Strings.resolve(""));
        RecyclerView recyclerView = adapter.recyclerView;
        boolean handled = false;
        if (recyclerView == null) {
            return false;
        }
        UM.UHUMX.IMII1NHIH.V1UUMNWH1_2 listener = adapter.onItemLongClickListener;
        if (listener != null) {
            UM.UHUMX.XVVMM.NUII1_2.HMWH(view, Strings.resolve(""));
            Boolean result = (Boolean) listener.VWHWI(view, recyclerView.getChildAdapterPosition(view));
            if (result != null) {
                handled = result;
            }
        }
        return handled;
    }

    public final LayoutInflater getInflater(Context context) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(context, Strings.resolve(""));
        LayoutInflater inflater = this.inflater;
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
            this.inflater = inflater;
            UM.UHUMX.XVVMM.NUII1_2.HMWH(inflater, Strings.resolve(""));
        }

        return inflater;
    }

    public final ArrayList<T> getItems() {
        return this.items;
    }

    public void setItems(List<? extends T> items) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(items, Strings.resolve(""));
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public T getData(int position) {
        return position >= 0 && position < this.items.size() ? this.items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(recyclerView, Strings.resolve(""));
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(holder, Strings.resolve(""));
        View itemView = holder.itemView;
        itemView.setOnClickListener(view -> onItemViewClick(this, view));
        itemView.setOnLongClickListener(view -> onItemViewLongClick(this, view));
        this.bindItemHolder(holder, position);
    }

    public abstract BaseViewHolder createItemHolder(ViewGroup parent, int viewType);

    public abstract void bindItemHolder(BaseViewHolder holder, int position);

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(parent, Strings.resolve(""));
        return this.createItemHolder(parent, viewType);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
            UM.UHUMX.XVVMM.NUII1_2.HIHMNW(itemView, Strings.resolve(""));
        }
    }
}
