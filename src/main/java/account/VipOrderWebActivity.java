/*
 * Hosts a web page of VIP orders and links it to a presenter through a JavaScript bridge. onCreate
 * binds the views, configures the web view and bridge, makes a VipOrderPresenter both the bound
 * presenter and actionHandler, then loads the configured start URL. Actions posted by the page run
 * on the UI thread to clear, refresh, update, copy or close. The NotesView callbacks setLoading
 * and onOrdersLoaded push the login flag and the accumulated order list to the page as events. The
 * lazily created order list is shared state: it is appended to on each load and cleared by
 * setLoading(true), back presses and the clear action.
 */
package account;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import app.ui.list.BaseActivity;
import app.common.keys.ConfigKeys;
import app.ui.input.ToastUtils;
import app.util.Strings;
import app.compat.BackgroundInit;
import app.vip.view.NotesView;
import app.vip.view.OrderItemListener;
import app.vip.view.RefreshListener;
import app.core.vip.order.presenter.VipOrderPresenter;
import app.web.bridge.core.js.JsBridge;
import app.web.callback.BridgeCallback;
import app.web.callback.BridgeResult;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import browser.kit.core.client.BrowserCallback;

import com.data.VipOrder;
import com.girlandroid.loveercts.R;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.alex.alexplugin.AlexChaosPlugin;
import org.json.JSONException;
import org.json.JSONObject;
import org.tercel.libexportedwebview.webview.TercelWebView;

public final class VipOrderWebActivity extends BaseActivity implements NotesView {
    static {
        Strings.resolve("");
    }

    /**
     * Names resolved once at class load: the first three label events sent to the page, and the
     * other five are compared against incoming page actions in handleJsAction.
     */
    public static final String ORDERS_JSON_EVENT = Strings.resolve("");
    public static final String APP_NAME_EVENT = Strings.resolve("");
    public static final String LOGIN_STATE_EVENT = Strings.resolve("");
    public static final String CLEAR_ORDERS_ACTION = Strings.resolve("");
    public static final String UPDATE_ORDER_ACTION = Strings.resolve("");
    public static final String CLOSE_ACTION = Strings.resolve("");
    public static final String COPY_TEXT_ACTION = Strings.resolve("");
    public static final String REFRESH_ACTION = Strings.resolve("");
    /**
     * Built on the first getService call, and MainScope runs on the main dispatcher; onDestroy
     * cancels it, which also creates it there if it was never used.
     */
    public final Lazy serviceLazy$delegate = LazyKt.lazy(ServiceSupplier.INSTANCE);
    /**
     * Order list shared by every callback and page action; it is created empty on the first
     * getOrders call, then only cleared or appended to, never replaced.
     */
    public final Lazy ordersLazy$delegate = LazyKt.lazy(OrderListSupplier.INSTANCE);
    /**
     * Null until onCreate assigns the presenter, so each use checks it; because clearOrders
     * assigns it to a RefreshListener, OrderItemListener must extend that interface, so one object
     * serves order clicks, refresh and load-more.
     */
    public OrderItemListener actionHandler;
    public JsBridge jsBridge;
    public LoadingView loadingView;
    public TercelWebView webView;
    public TextView pageHintView;
    /**
     * Read from the configuration when the activity is constructed and loaded once in onCreate.
     */
    public final String startUrl = ConfigKeys.getOrderPageUrl();
    public RelativeLayout placeholderLayout;

    /**
     * Shows the loading indicator and hint whenever a page starts, and hides both about one second
     * after it finishes; each view of the enclosing activity is null-checked before use.
     */
    public final class WebClient extends BrowserCallback {
        public Context context;
        public WebClient(Context context) {
            super();
            this.context = context;
        }

        public final Context getContext() {
            return this.context;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * Runs for each page start, so the indicator and hint reappear on every navigation, not
         * only the first load.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LoadingView loadingView = VipOrderWebActivity.this.loadingView;
            if (loadingView != null) {
                loadingView.show();
            }
            TextView pageHintView = VipOrderWebActivity.this.pageHintView;
            if (pageHintView != null) {
                pageHintView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The field is read as a FrameLayout only to call postDelayed, and the task runs on
            // the UI thread about 1000 ms later; if loadingView is null nothing schedules the
            // hiding, so the hint stays visible.
            FrameLayout loadingView = VipOrderWebActivity.this.loadingView;
            if (loadingView != null) {
                final VipOrderWebActivity vipOrderWebActivity = VipOrderWebActivity.this;
                loadingView.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        VipOrderWebActivity.hideHintDelayed(vipOrderWebActivity);
                    }
                }, 1000L);
            }
        }
    }

    public VipOrderWebActivity() {
        new LinkedHashMap<>();
    }

    /**
     * bindViews must run before setupWebView, which reads webView; the bridge and page callback
     * are in place before loadUrl, so the first page load is already observed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
        setupWebView();
        // One presenter instance is both bound to this view and kept as actionHandler, so page
        // actions reach the same object that was bound.
        VipOrderPresenter presenter = new VipOrderPresenter();
        bindPresenter(presenter);
        this.actionHandler = presenter;
        TercelWebView tercelWebView = this.webView;
        if (tercelWebView != null) {
            tercelWebView.loadUrl(this.startUrl);
        }
    }

    public final void bindViews() {
        this.webView = (TercelWebView) findViewById(R.id.view_vip_order_webview);
        TextView titleView = findViewById(R.id.tv_vip_order_title);
        this.placeholderLayout = (RelativeLayout) findViewById(R.id.layout_vip_order_placeholder);
        this.loadingView = (LoadingView) findViewById(R.id.loadingview);
        this.pageHintView = (TextView) findViewById(R.id.tv_vip_order_hint);
        // The close icon goes through navigateBack, so it clears orders and steps back in web
        // history before finishing, just like the back key.
        findViewById(R.id.iv_vip_order_close).setOnClickListener(view -> onCloseClicked(this, view));
        // The placeholder starts hidden.
        RelativeLayout relativeLayout = this.placeholderLayout;
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Every step tolerates a null web view; the bridge is still created and initialised, but with
     * a null web view and null clients.
     */
    public final void setupWebView() {
        TercelWebView tercelWebView = this.webView;
        if (tercelWebView != null) {
            tercelWebView.setBrowserCallback(new WebClient(this));
        }
        WebSettings webSettings = null;
        if (tercelWebView != null) {
            webSettings = tercelWebView.getSettings();
        }
        if (webSettings != null) {
            // Lets the page start media playback without a user tap.
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        // The bridge receives the web view, activity, both clients, a plugin and the action
        // handler, all before init() is called.
        this.jsBridge = new JsBridge();
        JsBridge jsBridge2 = this.jsBridge;
        if (jsBridge2 != null) {
            jsBridge2.setWebView(tercelWebView);
            jsBridge2.setActivity(this);
            jsBridge2.setWebViewClient(tercelWebView == null ? null : tercelWebView.getTercelWebViewCient());
            jsBridge2.setWebChromeClient(tercelWebView == null ? null : tercelWebView.getTercelWebChromeClient());
            jsBridge2.addPlugin(Strings.resolve(""), AlexChaosPlugin.class);
            // The lambda passes this activity explicitly because handleJsAction is static.
            jsBridge2.setActionHandler((action, json, callback) -> handleJsAction(this, action, json, callback));
            jsBridge2.init();
        }
    }

    public final CoroutineScope getService() {
        return (CoroutineScope) this.serviceLazy$delegate.getValue();
    }

    public final List<VipOrder> getOrders() {
        return (List) this.ordersLazy$delegate.getValue();
    }

    /**
     * When loading is true, schedules background init, shows the success toast and empties the
     * order list so the next onOrdersLoaded starts from zero; when false, it only shows the
     * load-failed toast. Either way the flag goes to the page as LOGIN_STATE_EVENT, and the toasts
     * go through runOnUiThread, so this may be called off the UI thread.
     */
    @Override
    public void setLoading(boolean loading) {
        try {
            if (loading) {
                BackgroundInit.INSTANCE.scheduleInit(true);
                runOnUiThread(() -> showLoginSuccessToast(this));
                getOrders().clear();
            } else {
                runOnUiThread(() -> showLoggedOutToast(this));
            }
            JsBridge jsBridge2 = this.jsBridge;
            if (jsBridge2 != null) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(Strings.resolve(""), loading);
                jsBridge2.sendEvent(LOGIN_STATE_EVENT, jSONObject, VipOrderWebActivity::onLoginStateSent);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Orders accumulate across calls: after pages of 10 and then 5 orders, the second event
     * carries all 15. The whole list is serialised with Gson each time, and the empty toast fires
     * only when the full list is empty, not when a single call adds nothing.
     */
    @Override
    public void onOrdersLoaded(boolean loginChecked, boolean complete, List<VipOrder> newOrders) throws JSONException {
        getOrders().addAll(newOrders);
        String jSon = new Gson().toJson(getOrders());
        JsBridge jsBridge2 = this.jsBridge;
        if (jsBridge2 != null) {
            JSONObject jSONObject = new JSONObject();
            // The Gson output is stored as a string value, so the page receives the array as text
            // inside the event and must parse it again.
            jSONObject.put(Strings.resolve(""), jSon);
            jsBridge2.sendEvent(ORDERS_JSON_EVENT, jSONObject, VipOrderWebActivity::onOrdersSent);
        }
        if (getOrders().isEmpty()) {
            runOnUiThread(() -> showEmptyOrdersToast(this));
        }
    }

    /**
     * Shows the load-failed toast for either value of finished.
     */
    @Override
    public void onLoadFinished(boolean finished) {
        runOnUiThread(() -> showErrorToast(this));
    }

    /**
     * Close paths route through onBackPressed so they share its order clearing and web-history
     * handling.
     */
    public final void navigateBack() {
        onBackPressed();
    }

    /**
     * Sends the app_name resource string to the page as APP_NAME_EVENT; nothing is sent once
     * onDestroy has cleared jsBridge.
     */
    public final void sendAppName() {
        try {
            JsBridge jsBridge2 = this.jsBridge;
            if (jsBridge2 != null) {
                JSONObject jSONObject = new JSONObject().put(Strings.resolve(""), getResources().getString(R.string.app_name));
                jsBridge2.sendEvent(APP_NAME_EVENT, jSONObject, VipOrderWebActivity::onAppNameSent);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Orders are cleared on every back press, even when the press only steps back in the web
     * view's history; the activity finishes only when no history is left.
     */
    @Override
    public void onBackPressed() {
        getOrders().clear();
        TercelWebView tercelWebView = this.webView;
        if (tercelWebView != null && tercelWebView.canGoBack()) {
            tercelWebView.goBack();
            return;
        }
        finish();
    }

    /**
     * Forwards resume, and pause below, to the web view so the page's processing follows the
     * activity's lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        TercelWebView tercelWebView = this.webView;
        if (tercelWebView != null) {
            tercelWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TercelWebView tercelWebView = this.webView;
        if (tercelWebView != null) {
            tercelWebView.onPause();
        }
    }

    /**
     * Cancels the coroutine scope, releases the bridge, then destroys the web view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CoroutineScopeKt.cancel(getService(), null);
        JsBridge jsBridge2 = this.jsBridge;
        if (jsBridge2 != null) {
            jsBridge2.release();
        }
        // Nulling the field makes later presenter callbacks skip sending events instead of calling
        // a released bridge.
        this.jsBridge = null;
        TercelWebView tercelWebView = this.webView;
        if (tercelWebView != null) {
            tercelWebView.destroy();
        }
    }

    /**
     * The system service is cast to ClipboardManager, the text becomes a plain-text clip, and the
     * copy_success toast follows.
     */
    public final void copyToClipboard(Context context, String text) {
        Object systemService = context.getSystemService(Strings.resolve(""));
        ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(Strings.resolve(""), text));
        ToastUtils.showOnUiThreadRes(context, R.string.copy_success);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vip_order;
    }

    // Dispatches actions sent from the page's JavaScript and always answers with an OK result.
    public static final String handleJsAction(VipOrderWebActivity activity, String action, JSONObject data, BridgeCallback finishCallback) {
        // Compares hashCode first and confirms with equals, so only an exact name runs a branch; a
        // null action maps to -1, which matches no case, and unknown names fall through. Each
        // branch only queues work with runOnUiThread, so when this is called off the UI thread the
        // reply below is sent before that work runs.
        switch (action != null ? action.hashCode() : -1) {
            case -1852246256:
                if (action.equals(CLEAR_ORDERS_ACTION)) {
                    activity.runOnUiThread(() -> clearOrders(activity));
                    break;
                }
                break;
            case -1326349497:
                if (action.equals(CLOSE_ACTION)) {
                    activity.runOnUiThread(() -> closePage(activity));
                    break;
                }
                break;
            case -97883237:
                if (action.equals(REFRESH_ACTION)) {
                    activity.runOnUiThread(() -> refreshBridge(activity));
                    break;
                }
                break;
            case 1527777674:
                if (action.equals(COPY_TEXT_ACTION)) {
                    activity.runOnUiThread(() -> copyOrderText(data, activity));
                    break;
                }
                break;
            case 2060016590:
                if (action.equals(UPDATE_ORDER_ACTION)) {
                    activity.runOnUiThread(() -> updateOrder(data, activity));
                    break;
                }
                break;
        }
        // The reply is sent even for null or unrecognised actions, and the return value is a fixed
        // string that does not depend on the action.
        if (finishCallback != null) {
            finishCallback.onResult(new BridgeResult(BridgeResult.Status.OK, Strings.resolve("")));
        }
        return Strings.resolve("");
    }

    public static final void showLoginSuccessToast(VipOrderWebActivity activity) {
        ToastUtils.showOnUiThreadRes(activity, R.string.login_success);
    }

    /**
     * Shows the same load_failed_tips string as showErrorToast and showOrderNotFoundToast.
     */
    public static final void showLoggedOutToast(VipOrderWebActivity activity) {
        ToastUtils.showOnUiThreadRes(activity, R.string.load_failed_tips);
    }

    public static final void showEmptyOrdersToast(VipOrderWebActivity activity) {
        ToastUtils.showOnUiThreadRes(activity, R.string.current_user_non_order);
    }

    public static final void showErrorToast(VipOrderWebActivity activity) {
        ToastUtils.showOnUiThreadRes(activity, R.string.load_failed_tips);
    }

    public static final void showOrderNotFoundToast(VipOrderWebActivity activity) {
        ToastUtils.showOnUiThreadRes(activity, R.string.load_failed_tips);
    }

    /**
     * Empties the shared list, asks actionHandler to load more, then sends the app name to the
     * page; if actionHandler is still null, only the clearing and the app name happen.
     */
    public static final void clearOrders(VipOrderWebActivity activity) {
        activity.getOrders().clear();
        RefreshListener refreshListener = activity.actionHandler;
        if (refreshListener != null) {
            refreshListener.onLoadMore();
        }
        activity.sendAppName();
    }

    /**
     * Fields come from a nested object: getJSONObject throws when it is missing, and the exception
     * is rethrown unchecked, while optString yields an empty string and optInt yields 0 for an
     * absent key.
     */
    public static final void updateOrder(JSONObject data, VipOrderWebActivity activity) {
        try {
            JSONObject jSONObject = data;
            VipOrder match = null;
            JSONObject optJSONObject = jSONObject.getJSONObject(Strings.resolve(""));
            String orderId = optJSONObject.optString(Strings.resolve(""));
            String imgUrl = optJSONObject.optString(Strings.resolve(""));
            String name = optJSONObject.optString(Strings.resolve(""));
            int num = optJSONObject.optInt(Strings.resolve(""));
            String price = optJSONObject.optString(Strings.resolve(""));
            String buyTime = optJSONObject.optString(Strings.resolve(""));
            // Linear search for the first order whose id equals orderId, null-safe through
            // Intrinsics.areEqual: with orders A and B listed, a page id of B selects B, and an id
            // of C leaves match null.
            Iterator<VipOrder> iterator = activity.getOrders().iterator();
            while (true) {
                if (iterator.hasNext()) {
                    VipOrder next = iterator.next();
                    if (Intrinsics.areEqual(next.getOrderId(), orderId)) {
                        match = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            VipOrder vipOrder = match;
            if (vipOrder != null) {
                // The matched order and the page-supplied values go to onOrderClick; with no
                // actionHandler, the match is dropped without feedback.
                OrderItemListener orderItemListener2 = activity.actionHandler;
                if (orderItemListener2 != null) {
                    orderItemListener2.onOrderClick(vipOrder, imgUrl, name, price, num, buyTime);
                    return;
                }
                return;
            }
            // No order has that id, so the load-failed toast is shown.
            activity.runOnUiThread(() -> showOrderNotFoundToast(activity));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies one string field of a nested object in data; a missing nested object throws and is
     * rethrown unchecked, and a missing field copies an empty string.
     */
    public static final void copyOrderText(JSONObject data, VipOrderWebActivity activity) {
        try {
            String url = data.getJSONObject(Strings.resolve("")).optString(Strings.resolve(""));
            VipOrderWebActivity vipOrderWebActivity = activity;
            activity.copyToClipboard(vipOrderWebActivity, url);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Asks actionHandler to refresh, and does nothing before onCreate sets it.
     */
    public static final void refreshBridge(VipOrderWebActivity activity) {
        RefreshListener refreshListener = activity.actionHandler;
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public static final void closePage(VipOrderWebActivity activity) {
        activity.navigateBack();
    }

    public static final void onCloseClicked(VipOrderWebActivity activity, View view) {
        activity.navigateBack();
    }

    /**
     * Run by the delayed task from onPageFinished; hides the indicator and the hint independently,
     * each only if its view exists.
     */
    public static final void hideHintDelayed(VipOrderWebActivity activity) {
        LoadingView loadingView = activity.loadingView;
        if (loadingView != null) {
            loadingView.hide();
        }
        TextView pageHintView = activity.pageHintView;
        if (pageHintView != null) {
            pageHintView.setVisibility(View.GONE);
        }
    }

    /**
     * Replies from the page to the three sent events are accepted and discarded.
     */
    public static final void onAppNameSent(String responseData) {
    }

    public static final void onLoginStateSent(String responseData) {
    }

    public static final void onOrdersSent(String responseData) {
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
