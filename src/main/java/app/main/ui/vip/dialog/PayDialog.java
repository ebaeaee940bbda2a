/*
 * Shows one goods item's title and price, and setCancelable(false) stops back presses and outside
 * taps from closing it, so the buy and close buttons are the only ways out. Close dismisses the
 * dialog and then calls onCloseListener; buy dismisses it and then calls onPayClick with the goods
 * id, the pay type and the price. Both callbacks are set after construction and are skipped while
 * null. The companion's create only calls the constructor.
 */
package app.main.ui.vip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ai.app.R;
import com.data.VipGoods;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The retention offer shown when the purchase page is closed: buy the offered goods or close. */
public final class PayDialog extends Dialog {
    public static final Companion Companion = new Companion();

    private final VipGoods goods;
    private final List<VipGoods> goodsList;
    private Function3<? super String, ? super Integer, ? super Double, Unit> onPayClick;
    private Function0<Unit> onCloseListener;

    public PayDialog(Context context, VipGoods goods, List<VipGoods> goodsList) {
        super(context);
        this.goods = goods;
        this.goodsList = goodsList;
        setContentView(R.layout.dialog_vip_pay);
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_pay_title)).setText(goods.getTitle());
        ((TextView) findViewById(R.id.tv_pay_price)).setText("\u00a5" + goods.getPrice());
        findViewById(R.id.tv_pay_buy).setOnClickListener(view -> onBuy());
        findViewById(R.id.tv_pay_close).setOnClickListener(view -> {
            dismiss();
            if (this.onCloseListener != null) {
                this.onCloseListener.invoke();
            }
        });
    }

    // Goods bound to other goods are paid with type 52, as on the page; the offer has only that tab.
    private void onBuy() {
        // The price is parsed before dismiss, so a non-numeric price throws here and leaves the
        // dialog showing; "19.9" becomes 19.9.
        double price = Double.parseDouble(this.goods.getPrice());
        dismiss();
        if (this.onPayClick != null) {
            this.onPayClick.invoke(this.goods.getGoodsId(), 52, price);
        }
    }

    public final void setOnPayClick(Function3<? super String, ? super Integer, ? super Double, Unit> onPayClick) {
        this.onPayClick = onPayClick;
    }

    public final void setOnCloseListener(Function0<Unit> onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public static final class Companion {
        public final PayDialog create(Context context, VipGoods goods, List<VipGoods> goodsList) {
            return new PayDialog(context, goods, goodsList);
        }
    }
}
