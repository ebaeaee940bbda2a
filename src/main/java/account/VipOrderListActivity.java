/*
 * Shows the signed-in user's VIP orders in a list under a header with avatar, nickname and expiry
 * text, and sends user actions to a presenter that loads the orders. onCreate creates the
 * presenter and reads the expiry text from the launching intent. It then wires the views in
 * initViews, shows the spinner and asks the presenter to refresh. The presenter answers through
 * onOrdersLoaded or onLoadFinished, which hide the spinner and switch between the list, the
 * no-data panel and the refresh panel. Every view lookup goes through findCachedView, which
 * memoizes hits in viewCache.
 */
package account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.gyf.immersionbar.ImmersionBar;

import app.ui.list.BaseActivity;
import app.ui.list.BaseRecyclerAdapter;
import app.ui.list.LoadState;
import app.common.res.ResourceHelper;
import app.core.feature.vip.PurchaseLauncher;
import app.core.feature.vip.RefundHelper;
import app.vip.adapter.VipOrderAdapter;
import app.vip.presenter.VipNotesPresenter;
import app.vip.view.OrderListListener;
import app.vip.view.RefreshListener;
import app.support.UrlHelper;
import app.auth.session.SessionManager;
import app.auth.session.UserInfo;
import app.ui.text.ClickableSpanHelper;
import app.ui.input.ToastUtils;
import app.util.Strings;
import app.util.ViewIds;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.data.VipOrder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class VipOrderListActivity extends BaseActivity implements OrderListListener {
    /**
     * Assigned in onCreate to the same VipNotesPresenter that is attached to the base activity;
     * every callback null-checks it, so a callback firing before that assignment does nothing.
     */
    public RefreshListener presenter;
    /**
     * Created in initViews only when the recycler view is found; if it stays null, every load
     * callback skips its adapter updates.
     */
    public VipOrderAdapter orderAdapter;
    /**
     * Fetched lazily on the first order tap and reused after that; onDestroy clears it.
     */
    public ClipboardManager clipboardManager;
    /**
     * Holds the id of the most recently tapped order, or null when the adapter or that row's data
     * is missing.
     */
    public String selectedOrderId;
    /**
     * Expiry text taken from the launching intent; onCreate substitutes an empty string when the
     * extra is absent, so this is never null once onCreate has run.
     */
    public String expireTime;
    /**
     * Caches views by id so repeated lookups skip findViewById.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vip_order_list;
    }

    @Override
    public void applyFullscreen() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // ImmersionBar applies its settings when init is called, so the light status-bar icon
        // setting must come before init.
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VipNotesPresenter notesPresenter = new VipNotesPresenter();
        // The presenter is attached to the base activity before it is stored here, so both hold
        // one instance.
        attachPresenter(notesPresenter);
        presenter = notesPresenter;
        // Read before initViews, because initViews ends with refreshUserInfo, which writes
        // expireTime into the header.
        String stringExtra = getIntent().getStringExtra(Strings.resolve(""));
        if (stringExtra == null) {
            stringExtra = "";
        }
        expireTime = stringExtra;
        initViews();
        // The spinner is shown before the refresh and stays visible until the presenter calls
        // onOrdersLoaded or onLoadFinished, both of which hide it.
        LoadingView loadingView = (LoadingView) findCachedView(ViewIds.circle_progress_bar);
        if (loadingView != null) {
            loadingView.show();
        }
        RefreshListener refreshListener = presenter;
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A tap after this point would fetch the clipboard service again, because the order tap
        // handler checks this field for null.
        clipboardManager = null;
    }

    /**
     * Each control is bound only if its view exists, so a layout without one of these ids simply
     * leaves that action unbound.
     */
    public final void initViews() {
        View gap = findCachedView(ViewIds.statusBarGap);
        // Lets ImmersionBar size the gap view to the status bar so the header content starts below
        // it.
        ImmersionBar.setStatusBarView(this, gap);
        View view = findCachedView(ViewIds.layout_user_info);
        if (view != null) {
            // Tapping the header starts third-party login only when the session is invalid; the
            // request code 5001 is matched in onActivityResult to redraw the header afterwards.
            ClickableSpanHelper.INSTANCE.setClickAction((ConstraintLayout) view, new Function1<ConstraintLayout, Unit>() {
                @Override
                public Unit invoke(ConstraintLayout it) {
                    if (!SessionManager.INSTANCE.isSessionValid()) {
                        ThirdLoginActivity.Companion.startActivityForResult(VipOrderListActivity.this, Strings.resolve(""), null, 5001);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
        View refreshView = findCachedView(ViewIds.tvRefresh);
        if (refreshView != null) {
            // Repeats the load sequence from onCreate: show the spinner, then ask the presenter to
            // refresh.
            ClickableSpanHelper.INSTANCE.setClickAction((TextView) refreshView, new Function1<TextView, Unit>() {
                @Override
                public Unit invoke(TextView it) {
                    LoadingView loadingView = (LoadingView) VipOrderListActivity.this.findCachedView(ViewIds.circle_progress_bar);
                    if (loadingView != null) {
                        loadingView.show();
                    }
                    RefreshListener refreshListener = VipOrderListActivity.this.presenter;
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                    return Unit.INSTANCE;
                }
            });
        }
        View backView = findCachedView(ViewIds.ivBack);
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    VipOrderListActivity.onBackClicked(VipOrderListActivity.this, v);
                }
            });
        }
        View renewView = findCachedView(ViewIds.tv_renew);
        if (renewView != null) {
            ClickableSpanHelper.INSTANCE.setClickAction((TextView) renewView, new Function1<TextView, Unit>() {
                @Override
                public Unit invoke(TextView it) {
                    // Opens the purchase flow through PurchaseLauncher; the click does nothing
                    // else here.
                    PurchaseLauncher.launchWithDefaults(VipOrderListActivity.this, Strings.resolve(""), false, false, null, 28, null);
                    return Unit.INSTANCE;
                }
            });
        }
        View refundView = findCachedView(ViewIds.apply_for_refund);
        if (refundView != null) {
            refundView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    VipOrderListActivity.onRefundClicked(VipOrderListActivity.this, v);
                }
            });
        }
        View listView = findCachedView(ViewIds.recyclerView);
        if (listView != null) {
            RecyclerView recyclerView = (RecyclerView) listView;
            // Tapping an order copies its id to the clipboard.
            VipOrderAdapter vipOrderAdapter = new VipOrderAdapter(new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer position) {
                    // The clipboard service is looked up only while the cached field is null, and
                    // the result is stored back even if the lookup returned null.
                    ClipboardManager clipboard = VipOrderListActivity.this.clipboardManager;
                    if (clipboard == null) {
                        clipboard = (ClipboardManager) VipOrderListActivity.this.getSystemService(Strings.resolve(""));
                    }
                    VipOrderListActivity.this.clipboardManager = clipboard;
                    VipOrder data = null;
                    BaseRecyclerAdapter adapter = VipOrderListActivity.this.orderAdapter;
                    // The row is read from the adapter twice, once for selectedOrderId and once
                    // for the clip text. If the adapter or row is missing, both are null, and a
                    // clip with null text is still built.
                    VipOrderListActivity.this.selectedOrderId = (adapter == null || (data = (VipOrder) adapter.getData(position)) == null) ? null : data.getOrderId();
                    String label = Strings.resolve("");
                    String orderId = null;
                    BaseRecyclerAdapter adapter2 = VipOrderListActivity.this.orderAdapter;
                    if (adapter2 != null) {
                        VipOrder data2 = (VipOrder) adapter2.getData(position);
                        if (data2 != null) {
                            orderId = data2.getOrderId();
                        }
                    }
                    ClipData clip = ClipData.newPlainText(label, orderId);
                    // The clip is set only when a ClipboardManager was obtained, but the toast
                    // below is shown either way.
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(clip);
                    }
                    VipOrderListActivity vipOrderListActivity = VipOrderListActivity.this;
                    ToastUtils.showOnUiThread(vipOrderListActivity, vipOrderListActivity.getString(R.string.order_id_copied));
                    return Unit.INSTANCE;
                }
            });
            this.orderAdapter = vipOrderAdapter;
            if (vipOrderAdapter != null) {
                // Load-more asks the presenter for further orders; the answer comes back through
                // onOrdersLoaded or onLoadFinished.
                vipOrderAdapter.setLoadMoreAction(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        RefreshListener refreshListener = VipOrderListActivity.this.presenter;
                        if (refreshListener != null) {
                            refreshListener.onLoadMore();
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
            VipOrderAdapter vipOrderAdapter2 = this.orderAdapter;
            if (vipOrderAdapter2 != null) {
                // Retry performs the same spinner-then-refresh sequence as the refresh text.
                vipOrderAdapter2.setRetryAction(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        LoadingView loadingView = (LoadingView) VipOrderListActivity.this.findCachedView(ViewIds.circle_progress_bar);
                        if (loadingView != null) {
                            loadingView.show();
                        }
                        RefreshListener refreshListener = VipOrderListActivity.this.presenter;
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
            // A vertical list that is not reversed, so the first order is drawn at the top.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(this.orderAdapter);
        }
        // Fills the header from the session as it is now; onActivityResult calls this again after
        // a login attempt.
        refreshUserInfo();
    }

    public static final void onBackClicked(VipOrderListActivity activity, View view) {
        activity.onBackPressed();
    }

    public static final void onRefundClicked(VipOrderListActivity activity, View view) {
        // When ResourceHelper reports its flag on, the refund goes through RefundHelper and no web
        // page is opened.
        if (ResourceHelper.isFlagOnByDefault()) {
            RefundHelper.show(activity);
            return;
        }
        // Otherwise WebViewActivity is started with the refund title as an extra and
        // FLAG_ACTIVITY_NEW_TASK added.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Strings.resolve(""), activity.getString(R.string.refund_title));
        intent.putExtra(Strings.resolve(""), "");
        activity.startActivity(intent);
    }

    /**
     * Session validity and userInfo are checked separately, and the userInfo branch runs last, so
     * it decides the final state. With a valid session but null userInfo, the expiry view is made
     * visible and then hidden again. With an invalid session but non-null userInfo, the name gets
     * the login hint and is then overwritten by the nickname.
     */
    public final void refreshUserInfo() {
        UserInfo userInfo = SessionManager.INSTANCE.getUserInfo();
        if (SessionManager.INSTANCE.isSessionValid()) {
            View view = findCachedView(ViewIds.tv_expire_time);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            View view2 = findCachedView(ViewIds.tv_user_name);
            if (view2 != null) {
                ((TextView) view2).setText(R.string.mine_login_hint);
            }
        }
        if (userInfo == null) {
            View view3 = findCachedView(ViewIds.tv_user_name);
            if (view3 != null) {
                ((TextView) view3).setText(R.string.mine_login_hint);
            }
            View view4 = findCachedView(ViewIds.tv_expire_time);
            if (view4 != null) {
                view4.setVisibility(View.GONE);
                return;
            }
            return;
        }
        RequestOptions circleOption = RequestOptions.circleCropTransform();
        // Loads the avatar from the normalized value of getEmail(). It caches the fetched source
        // data on disk, shows the default avatar while loading, skips the fade and crops to a
        // circle.
        RequestBuilder requestBuilder = Glide.with(this).load(UrlHelper.normalizeUrl(userInfo.getEmail())).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.avatar_default).dontAnimate();
        requestBuilder.apply(circleOption).into((ImageView) findCachedView(ViewIds.iv_portrait));
        View view5 = findCachedView(ViewIds.tv_user_name);
        if (view5 != null) {
            ((TextView) view5).setText(userInfo.getNickname());
        }
        // Writes the expiry text captured from the intent in onCreate, then makes the view
        // visible.
        View view6 = findCachedView(ViewIds.tv_expire_time);
        if (view6 != null) {
            ((TextView) view6).setText(this.expireTime);
        }
        View view7 = findCachedView(ViewIds.tv_expire_time);
        if (view7 != null) {
            view7.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onOrdersLoaded(boolean isRefresh, boolean hasMore, List<VipOrder> orders) {
        LoadingView loadingView = (LoadingView) findCachedView(ViewIds.circle_progress_bar);
        if (loadingView != null) {
            loadingView.hide();
        }
        VipOrderAdapter vipOrderAdapter = this.orderAdapter;
        if (vipOrderAdapter != null) {
            vipOrderAdapter.setState(hasMore ? LoadState.DONE : LoadState.NO_MORE);
        }
        if (isRefresh) {
            VipOrderAdapter vipOrderAdapter2 = this.orderAdapter;
            if (vipOrderAdapter2 != null) {
                vipOrderAdapter2.replaceItems(orders, true);
                return;
            }
            return;
        }
        VipOrderAdapter vipOrderAdapter3 = this.orderAdapter;
        if (vipOrderAdapter3 != null) {
            vipOrderAdapter3.setItems(orders);
        }
        if (orders.isEmpty()) {
            VipOrderAdapter vipOrderAdapter4 = this.orderAdapter;
            if (vipOrderAdapter4 != null) {
                // IDLE overrides the DONE or NO_MORE state set above whenever the order list is
                // empty.
                vipOrderAdapter4.setState(LoadState.IDLE);
            }
            ((LinearLayout) findCachedView(ViewIds.llNoData)).setVisibility(View.VISIBLE);
            ((LinearLayout) findCachedView(ViewIds.llRefresh)).setVisibility(View.GONE);
            View view = findCachedView(ViewIds.recyclerView);
            if (view != null) {
                view.setVisibility(View.GONE);
                return;
            }
            return;
        }
        ((LinearLayout) findCachedView(ViewIds.llNoData)).setVisibility(View.GONE);
        ((LinearLayout) findCachedView(ViewIds.llRefresh)).setVisibility(View.GONE);
        View view2 = findCachedView(ViewIds.recyclerView);
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadFinished(boolean isRefresh) {
        LoadingView loadingView = (LoadingView) findCachedView(ViewIds.circle_progress_bar);
        if (loadingView != null) {
            loadingView.hide();
        }
        if (!isRefresh) {
            ((LinearLayout) findCachedView(ViewIds.llNoData)).setVisibility(View.GONE);
            ((LinearLayout) findCachedView(ViewIds.llRefresh)).setVisibility(View.VISIBLE);
            View view = findCachedView(ViewIds.recyclerView);
            if (view != null) {
                view.setVisibility(View.GONE);
                return;
            }
            return;
        }
        VipOrderAdapter vipOrderAdapter = this.orderAdapter;
        if (vipOrderAdapter != null) {
            vipOrderAdapter.setState(LoadState.IDLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so the header is redrawn after any return from the login
        // screen, including a cancelled one.
        if (requestCode == 5001) {
            refreshUserInfo();
        }
    }

    // Looks a view up by id once and caches it.
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View result = map.get(Integer.valueOf(id));
        // Misses are not cached, so an id absent from the layout reaches findViewById on every
        // call, and callers must handle the null.
        if (result == null) {
            View findViewById = findViewById(id);
            if (findViewById == null) {
                return null;
            }
            result = findViewById;
            map.put(Integer.valueOf(id), result);
        }
        return result;
    }
}
