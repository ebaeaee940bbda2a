/*
 * Holds the views of one VIP order row and fills them in bind. The copy button's listener is set
 * once in the constructor and reads the position field at click time, so it reports whichever row
 * was bound last.
 */
package app.vip.adapter;

import android.view.View;
import android.widget.TextView;

import app.ui.list.BaseRecyclerAdapter;

import com.ai.app.R;
import com.data.VipOrder;

import java.text.DateFormat;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** One row of the VIP order list; its copy button reports the row's position. */
public final class OrderItemViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
    private final TextView orderIdView;
    private final TextView amountView;
    private final TextView timeView;
    /**
     * Updated on every bind; the click lambda reads this field rather than a value captured at
     * construction.
     */
    private int position;

    public OrderItemViewHolder(View itemView, Function1<? super Integer, Unit> listener) {
        super(itemView);
        this.orderIdView = itemView.findViewById(R.id.tv_order_id);
        this.amountView = itemView.findViewById(R.id.tv_order_amount);
        this.timeView = itemView.findViewById(R.id.tv_order_time);
        // The listener receives only the row position; looking up the order is left to the caller.
        itemView.findViewById(R.id.tv_order_copy).setOnClickListener(view -> listener.invoke(this.position));
    }

    public final void bind(VipOrder order, int position) {
        this.position = position;
        this.orderIdView.setText(order.getOrderId());
        // Joins amount and currency with a space: 9.99 and USD give 9.99 USD.
        this.amountView.setText(order.getAmount() + " " + order.getCurrency());
        // The timestamp is taken as milliseconds since the epoch and shown in the device's locale
        // and time zone.
        this.timeView.setText(DateFormat.getDateTimeInstance().format(new Date(order.getTimestamp())));
    }
}
