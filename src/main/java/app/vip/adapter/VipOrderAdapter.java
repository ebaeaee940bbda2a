/*
 * Feeds pages of VipOrder records into a load-more list. createItemHolder inflates one row layout
 * per holder and hands it the callback stored by the constructor, so every row holder shares that
 * callback. bindItemHolder then pushes the order at a position into its holder.
 */
package app.vip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.Strings;
import app.ui.list.BaseRecyclerAdapter.BaseViewHolder;
import app.ui.list.LoadMoreAdapter;

import com.ai.app.R;
import com.data.VipOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VipOrderAdapter extends LoadMoreAdapter<VipOrder> {
    public final Function1<Integer, Unit> itemClickListener;

    @Override
    public void bindItemHolder(BaseViewHolder baseViewHolder, int position) {
        Intrinsics.checkNotNullParameter(baseViewHolder, Strings.resolve(""));
        // getData may yield null for a position; such rows are left unbound, as are holders that
        // are not an OrderItemViewHolder.
        VipOrder data = (VipOrder) getData(position);
        if (data != null) {
            if (baseViewHolder instanceof OrderItemViewHolder) {
                ((OrderItemViewHolder) baseViewHolder).bind(data, position);
            }
        }
    }

    @Override
    public BaseViewHolder createItemHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, Strings.resolve(""));
        // Inflated without attaching to the parent, since the RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vip_order, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, Strings.resolve(""));
        return new OrderItemViewHolder(inflate, itemClickListener);
    }

    public VipOrderAdapter(Function1<? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, Strings.resolve(""));
        this.itemClickListener = (Function1<Integer, Unit>) listener;
    }
}
