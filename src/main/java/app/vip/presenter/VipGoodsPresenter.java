/*
 * Drives the VIP purchase page. It fetches goods on the IO dispatcher, buys one through Billing,
 * then refreshes the stored VIP state. Every background step posts its result to the main looper,
 * where the view is read again because the page may have gone in the meantime. A paid order runs
 * refreshUserState, and its completion runs the onPayFinish callback. The payPending and
 * paySucceeded flags and the last loaded goods list are kept for the page to query.
 */
package app.vip.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.compat.VipApi;
import app.network.api.ApiException;
import app.core.ui.base.BasePresenter;
import app.ui.input.ToastUtils;
import app.vip.view.GoodsListView;

import com.data.VipGoods;
import com.data.VipGoodsGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

import pay.billing.Billing;

/** Loads the VIP goods for the purchase page, buys through the billing service and refreshes the VIP state. */
public final class VipGoodsPresenter extends BasePresenter {
    /**
     * Every result reaches the main thread through this handler, whichever thread did the work.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Function0<Unit> onPayFinish;
    private String trackingId;
    private String source;
    private boolean limited;
    private String title;
    private String paySource;
    private boolean loadFailed;
    private boolean paySucceeded;
    private boolean payPending;
    private List<VipGoods> goodsList;

    public final void setOnPayFinish(Function0<Unit> onPayFinish) {
        this.onPayFinish = onPayFinish;
    }

    public final void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final void setLimited(boolean limited) {
        this.limited = limited;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setPaySource(String paySource) {
        this.paySource = paySource;
    }

    public final void setLoadFailed(boolean loadFailed) {
        this.loadFailed = loadFailed;
    }

    public final boolean isPaySucceeded() {
        return this.paySucceeded;
    }

    public final boolean isPayPending() {
        return this.payPending;
    }

    public final List<VipGoods> getGoodsList() {
        return this.goodsList;
    }

    private GoodsListView goodsView() {
        // Null when no view is attached or the view is not a GoodsListView; every caller checks
        // for that.
        return getView() instanceof GoodsListView ? (GoodsListView) getView() : null;
    }

    private static void background(Runnable work) {
        // Runs the work on the shared IO thread pool, where blocking network and billing calls are
        // expected.
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, work);
    }

    /** Loads every goods of every group from the server; the view shows them or the failure. */
    public final void loadGoods() {
        GoodsListView view = goodsView();
        if (view != null) {
            // Runs on the caller's thread, which must be the main thread because it touches the
            // view.
            view.showLoading();
        }
        background(() -> {
            List<VipGoods> goods = null;
            try {
                List<VipGoodsGroup> groups = VipApi.instance.loadGoodsGroups();
                if (groups != null) {
                    goods = new ArrayList<>();
                    // Flattens the groups in order: groups A [g1, g2], B with a null list and C
                    // [g3] give [g1, g2, g3]. A reply with no groups gives an empty list, which is
                    // shown as goods rather than as an error.
                    for (VipGoodsGroup group : groups) {
                        if (group.getGoodsList() != null) {
                            goods.addAll(group.getGoodsList());
                        }
                    }
                }
            } catch (Exception e) {
                // VipApi reports a failed reply with an ApiException it does not declare.
                if (!(e instanceof ApiException)) {
                    // Any other exception is thrown on the IO thread. No result is posted then, so
                    // the loading state stays on screen.
                    throw e;
                }
            }
            List<VipGoods> loaded = goods;
            mainHandler.post(() -> {
                GoodsListView target = goodsView();
                if (loaded != null) {
                    // Stored only on success, so a failed reload keeps the previous list.
                    this.goodsList = loaded;
                }
                if (target == null) {
                    return;
                }
                target.hideLoading();
                if (loaded == null) {
                    target.showError();
                } else {
                    target.showGoods(loaded);
                }
            });
        });
    }

    /** Buys a goods; a paid order refreshes the VIP state and then ends the page. */
    public final void pay(int payType, String goodsId) {
        GoodsListView view = goodsView();
        Context context = view == null ? null : view.getContext2();
        // Without an attached view there is no context for billing, so nothing starts and
        // payPending stays false.
        if (context == null) {
            return;
        }
        // Set on the calling thread and cleared on the main thread once Billing answers.
        this.payPending = true;
        background(() -> {
            // Blocks this pool thread until billing returns a result.
            Billing.Result result = Billing.pay(context, payType, goodsId);
            mainHandler.post(() -> {
                this.payPending = false;
                if (result == Billing.Result.PAID) {
                    this.paySucceeded = true;
                    refreshUserState(true, this.onPayFinish);
                } else {
                    // Every result other than PAID ends here with the same message.
                    ToastUtils.showOnUiThreadRes(context, com.ai.app.R.string.vip_pay_unpaid);
                }
            });
        });
    }

    /** Fetches the signed VIP state (VipApi stores it), then runs {@code onDone} on the main thread. */
    public final void refreshUserState(boolean force, Function0<Unit> onDone) {
        background(() -> {
            try {
                VipApi.instance.fetchSession();
            } catch (Exception e) {
                // A failed reply (an undeclared ApiException) leaves the stored state as it was.
                if (!(e instanceof ApiException)) {
                    throw e;
                }
            }
            if (onDone != null) {
                // Posted even when the fetch failed with an ApiException, so onPayFinish runs
                // whether or not the state was refreshed. Any other exception skips it.
                mainHandler.post(onDone::invoke);
            }
        });
    }

    /** Kotlin default-argument form: bit 2 of mask leaves onDone at its default (none). */
    public static void refreshUserState(VipGoodsPresenter presenter, boolean force, Function0<Unit> onDone, int mask, Object marker) {
        // force is passed through as given; only onDone has a default. A mask of 2 gives null, a
        // mask of 0 keeps onDone, and marker is ignored.
        presenter.refreshUserState(force, (mask & 2) != 0 ? null : onDone);
    }
}
