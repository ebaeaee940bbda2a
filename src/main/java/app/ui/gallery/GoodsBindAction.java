/*
 * Handles the goods adapter's two-argument callback for a VipGoods and an int. It reports a
 * pay-style analytics event for that goods and then changes the fragment's views. Goods with no
 * bind id show the pay type list and hide the buy tip. Goods with a bind id hide the pay types and
 * fill the tip with the bound goods' price and unit suffix, taken from the presenter's list. Every
 * view and value is read through the fragment reference.
 */
package app.ui.gallery;

import sdk.settings.store.AssetReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.analytics.events.AnalyticsEvents;
import app.vip.presenter.VipGoodsPresenter;
import app.util.Strings;
import app.util.ViewIds;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.data.GoodsExtra;
import com.data.VipGoods;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Extends Kotlin's Lambda with arity 2 so the adapter can call it as a Function2.
 */
public final class GoodsBindAction extends Lambda implements Function2 {
    public final BaseVipGoodsFragment fragment;

    public GoodsBindAction(BaseVipGoodsFragment baseVipGoodsFragment) {
        super(2);
        this.fragment = baseVipGoodsFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument must be a VipGoods and the second a Number; the int is passed on but
        // not used.
        onGoodsSelected((VipGoods) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void onGoodsSelected(VipGoods vipGoods, int position) {
        GoodsExtra extra = vipGoods.getExtra();
        CharSequence bindGoodsId;
        if (extra == null) {
            bindGoodsId = null;
        } else {
            bindGoodsId = extra.getBindGoodsId();
        }
        // Goods bound to other goods use type 52 instead of the selected pay type.
        int type2 = (bindGoodsId == null || bindGoodsId.length() == 0)
                ? BaseVipGoodsFragment.payTypeAdapterOf(this.fragment).getSelectedTab().getType() : 52;
        double d = 0.0d;
        try {
            // For example, "68" reports 68.0, and a null price ends up as 0.0 through the catch.
            d = Double.parseDouble(vipGoods.getPrice());
        } catch (Throwable th) {
            // an unparsable price is reported as 0.0
        }
        String str = Strings.decode(this.fragment.isLimited() ? "" : "");
        String trackingId = this.fragment.getTrackingId();
        String source = this.fragment.getSource();
        String typeLabel = Strings.decode(type2 == 52 ? "" : "");
        String assetValue = AssetReader.INSTANCE.getString(Strings.decode(""), Strings.decode(""));
        String goodsId = vipGoods.getGoodsId();
        AnalyticsEvents.reportPay(Strings.decode(""), null, null, null, trackingId, str, Strings.decode(""),
                null, null, assetValue, null, source, typeLabel, goodsId, d, 1422, null);
        // Uses the same empty-or-null bind id test as the type choice above, so the label and the
        // view state always agree.
        if (bindGoodsId == null || bindGoodsId.length() == 0) {
            TextView textView = (TextView) this.fragment.findViewCached(ViewIds.tvGoodsBuyTip);
            if (textView != null) {
                textView.setVisibility(4);
            }
            RecyclerView recyclerView = (RecyclerView) this.fragment.findViewCached(ViewIds.rvPayType);
            if (recyclerView != null) {
                recyclerView.setVisibility(0);
            }
        } else {
            TextView textView2 = (TextView) this.fragment.findViewCached(ViewIds.tvGoodsBuyTip);
            if (textView2 != null) {
                textView2.setVisibility(0);
            }
            RecyclerView recyclerView2 = (RecyclerView) this.fragment.findViewCached(ViewIds.rvPayType);
            if (recyclerView2 != null) {
                recyclerView2.setVisibility(8);
            }
            // Looks for the goods whose id equals the bind id; with no presenter, no list, no
            // match or no tip view, the tip keeps its previous text.
            VipGoodsPresenter presenter = BaseVipGoodsFragment.presenterOf(this.fragment);
            if (presenter != null) {
                List<VipGoods> goodsList = presenter.getGoodsList();
                if (goodsList != null) {
                    BaseVipGoodsFragment baseVipGoodsFragment = this.fragment;
                    Iterator<VipGoods> it2 = goodsList.iterator();
                    VipGoods boundGoods;
                    do {
                        if (!it2.hasNext()) {
                            return;
                        }
                        boundGoods = it2.next();
                    } while (!Intrinsics.areEqual(boundGoods.getGoodsId(), bindGoodsId));
                    TextView textView3 = (TextView) baseVipGoodsFragment.findViewCached(ViewIds.tvGoodsBuyTip);
                    if (textView3 == null) {
                        return;
                    }
                    String string = textView3.getContext().getString(2131820853);
                    Object[] objArr = new Object[1];
                    // For a bound price of "68" and a unit suffix of "month", the formatted
                    // argument is "¥68/month".
                    StringBuilder sb = new StringBuilder().append('\u00a5').append(boundGoods.getPrice()).append('/');
                    GoodsExtra extra2 = boundGoods.getExtra();
                    objArr[0] = sb.append(extra2 != null ? extra2.getUnitSuffix() : null).toString();
                    String format = String.format(string, Arrays.copyOf(objArr, 1));
                    textView3.setText(format);
                }
            }
        }
    }
}
