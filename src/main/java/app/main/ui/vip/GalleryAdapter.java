/*
 * Lists VIP goods and keeps one selected index, which each setGoods resets to 0. setGoods and a
 * tap both move the selection, redraw every row so only the selected row shows as selected, and
 * pass the goods and its index to onSelected. getSelectedGoods reads the same index and returns
 * null when the list is empty. After release drops the callback, taps still change the selection
 * but are no longer reported.
 */
package app.main.ui.vip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.app.R;
import com.data.VipGoods;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The VIP goods of the purchase page; one is selected, and a tap selects another and reports it. */
public final class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GoodsHolder> {
    private final List<VipGoods> goods = new ArrayList<>();
    private Function2<? super VipGoods, ? super Integer, Unit> onSelected;
    private int selectedIndex;
    private boolean limited;

    public GalleryAdapter(Function2<? super VipGoods, ? super Integer, Unit> onSelected) {
        this.onSelected = onSelected;
    }

    public final void setLimited(boolean limited) {
        this.limited = limited;
        notifyDataSetChanged();
    }

    /** Shows the goods with the first one selected. */
    public final void setGoods(List<VipGoods> list) {
        this.goods.clear();
        this.goods.addAll(list);
        this.selectedIndex = 0;
        notifyDataSetChanged();
        // An empty list makes no report, so the callback is not told that the selection is gone.
        if (!this.goods.isEmpty() && this.onSelected != null) {
            this.onSelected.invoke(this.goods.get(0), 0);
        }
    }

    public final VipGoods getSelectedGoods() {
        // Needs the size check because selectedIndex stays 0 when the list is empty.
        return this.selectedIndex < this.goods.size() ? this.goods.get(this.selectedIndex) : null;
    }

    public final void release() {
        this.onSelected = null;
    }

    @Override
    public int getItemCount() {
        return this.goods.size();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_goods, parent, false);
        return new GoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        VipGoods item = this.goods.get(position);
        holder.titleView.setText(item.getTitle());
        // The price is prefixed with the yuan sign and shown as given, without formatting.
        holder.priceView.setText("\u00a5" + item.getPrice());
        holder.itemView.setSelected(position == this.selectedIndex);
        // The position is read at tap time, not bind time, so a row that has moved since binding
        // selects its current item; a row no longer in the adapter gives -1, which select ignores.
        holder.itemView.setOnClickListener(view -> select(holder.getAdapterPosition()));
    }

    private void select(int position) {
        if (position < 0 || position >= this.goods.size()) {
            return;
        }
        this.selectedIndex = position;
        notifyDataSetChanged();
        if (this.onSelected != null) {
            this.onSelected.invoke(this.goods.get(position), position);
        }
    }

    static final class GoodsHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView priceView;

        GoodsHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_goods_title);
            this.priceView = itemView.findViewById(R.id.tv_goods_price);
        }
    }
}
