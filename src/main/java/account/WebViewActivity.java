/*
 * Shows a web page in a TercelWebView and can add an in-app-purchase plugin bridge and account
 * callbacks. onCreate reads a title, a url and two flags from the intent and binds the views.
 * setupWebView then sets up the title bar, page callback and bridge before loading the url. With
 * purchases on, the login listener reloads the page through loadPage with 1 on success or 2 on
 * failure. onDestroy clears the shared singleton listeners and releases the bridge and web view,
 * and back presses walk the web history first.
 */
package account;

import app.account.bridge.callbacks.AccountActionListener;
import app.account.bridge.callbacks.AccountEventListener;
import app.account.bridge.callbacks.AccountHub;
import app.account.bridge.callbacks.AccountStateListener;
import app.account.login.LoginListener;
import app.account.login.LoginManager;
import app.util.Strings;
import app.core.config.DefaultConfig;
import app.compat.CalendarHelper;
import app.compat.VipApi;
import app.ui.list.BaseActivity;
import app.web.js.bridge.plugin.PluginBridge;

import com.gyf.immersionbar.ImmersionBar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import browser.kit.core.client.BrowserCallback;

import com.chaos.plugin.iap.IAPPlugin;
import com.chaos.plugin.iap.api.GoodsApi;
import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.data.VipGoodsGroup;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.tercel.libexportedwebview.webview.TercelWebView;

public class WebViewActivity extends BaseActivity {

    /**
     * Started when a page starts loading and completed one second after it finishes.
     */
    public LoadingProgressView progressView;

    public TextView titleView;

    public TercelWebView webView;

    public RelativeLayout titleBar;

    /**
     * Loading text shown on page start and hidden together with progress completion.
     */
    public TextView loadingView;

    public String title;

    public String url;

    /**
     * Intent flag, default true; it decides whether setupWebView installs the plugin bridge and
     * whether onCreate sets the account and login listeners.
     */
    public boolean enableIap;

    /**
     * Intent flag, default true; only a true value makes the title bar visible and fills in the
     * title.
     */
    public boolean showTitle;

    /**
     * This and the next four share fields go together into CalendarHelper.addCalendarEvent in
     * onActivityResult.
     */
    public String shareTitle;

    public String shareText;

    public String shareUrl;

    public String shareImageUrl;

    public String shareDesc;

    /**
     * Set only when setupWebView installs the bridge; onDestroy releases it and resets it to null.
     */
    public PluginBridge iapBridge = null;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_webview;
    }

    @Override
    public void applyFullscreen() {
        // White status and navigation bars with dark status icons, with content fitted to the
        // system windows.
        ImmersionBar styler = ImmersionBar.with(this);
        styler.fitsSystemWindows(true);
        styler.statusBarColor(R.color.white);
        styler.statusBarDarkFont(true);
        styler.navigationBarColor(R.color.white);
        styler.init();
    }

    /**
     * setupWebView reads titleBar, titleView and webView, so this must run first, as onCreate
     * does.
     */
    public final void initViews() {
        webView = findViewById(R.id.webview);
        titleView = findViewById(R.id.tv_title);
        titleBar = findViewById(R.id.rl_title);
        progressView = findViewById(R.id.progress);
        loadingView = findViewById(R.id.tv_loading);
        findViewById(R.id.tv_back).setOnClickListener(v -> closePage());
    }

    public final void closePage() {
        finish();
    }

    /** 加载带状态值的页面地址 */
    @SuppressLint("SetJavaScriptEnabled")
    public final void loadPage(int number) {
        // Login callbacks reach this through LoginManager's shared listener, so the guard drops
        // loads once the activity is finishing or destroyed.
        if (!isDestroyed() && !isFinishing() && webView != null) {
            // The url is a resolved prefix, the number, then a resolved suffix; for example, 1
            // gives prefix + "1" + suffix.
            webView.loadUrl(Strings.resolve("") +number+ Strings.resolve(""));
        }
    }

    public final void setupWebView() {
        if (showTitle) {
            titleBar.setVisibility(View.VISIBLE);
            titleView.setText(title);

        }

        webView.setBrowserCallback(new PageLoadClient(WebViewActivity.this));
        // Lets page media start playing without a user tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        if (enableIap) {
            // The bridge takes the web view and its existing view and chrome clients, registers
            // IAPPlugin under a resolved name, and is installed last.
            PluginBridge bridge = new PluginBridge();
            bridge.setWebView(webView);
            bridge.setActivity(this);
            bridge.setWebViewClient(webView.getTercelWebViewCient());
            bridge.setWebChromeClient(webView.getTercelWebChromeClient());
            bridge.registerPlugin(Strings.resolve(""),
                    IAPPlugin.class);
            bridge.install();
            iapBridge = bridge;
        }
        // Registered whether or not enableIap is set; it always reports itself supported and
        // installed.
        IAPPlugin.registerApi(new GoodsApi() {
            @Override
            public boolean isSupport() {
                return true;
            }

            @Override
            public boolean isInstalled() {
                return true;
            }

            @Override
            public void buyGoods(int selectIndex, String goodsSku, IAPCommonApi.IAPCallback callback) {
            }

            @Override
            public void godsList(JSONObject payLoad, IAPCommonApi.IAPCallback callback) {
                // Goods groups are returned by VipApi directly, then handed back in a one-entry
                // map inside a success IAPResult.
                List<VipGoodsGroup> vipGoodsGroups = VipApi.instance.loadGoodsGroups();
                HashMap<String, Object> map = new HashMap<>();
                map.put(Strings.resolve(""), vipGoodsGroups);
                callback.onResult(IAPResult.success(map));
            }
        });

        // This static call enables debugging for every WebView in the process, and exists only on
        // API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // The url loads last, after the page callback and bridge are in place, so the first page's
        // events reach them.
        webView.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are keyed by resolved strings; a missing boolean defaults to true.
        title = getIntent().getStringExtra(Strings.resolve(""));
        url = getIntent().getStringExtra(Strings.resolve(""));
        enableIap = getIntent().getBooleanExtra(Strings.resolve(""), true);
        showTitle = getIntent().getBooleanExtra(Strings.resolve(
                ""),true);

        initViews();
        setupWebView();


        // The window resizes for the keyboard and opens with it hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Without purchases this activity sets no account or login listeners, so login results do
        // not reload this page from here.
        if (!enableIap) {
            return;
        }


        // Empty listener implementations and the default config go onto shared singletons;
        // onDestroy sets each back to null.
        AccountHub.INSTANCE.setStateListener(new
                                             AccountStateListener() {});
        AccountHub.INSTANCE.setConfig(DefaultConfig.INSTANCE);
        AccountHub.INSTANCE.setEventListener(new
                                    AccountEventListener() {});
        AccountHub.INSTANCE.setActionListener(
                new AccountActionListener() {});
        // The failure indicator is ignored; only success or failure picks the status number.
        LoginManager.INSTANCE.setLoginListener(new
                                              LoginListener() {
                    @Override
                    public void onSuccess() {
                        loadPage(1);
                    }

                    @Override
                    public void onFailure(String indicator) {
                        loadPage(2);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100000 adds a calendar event from the share fields, but only when
        // queryCalendarId returns 0 or more.
        if (requestCode == 100000) {
            if (CalendarHelper.INSTANCE.queryCalendarId() > -1) {
                CalendarHelper.INSTANCE.addCalendarEvent(WebViewActivity.this, shareTitle, shareText, shareUrl, shareImageUrl, shareDesc);
            }
        }
        // Every result, including 100000, is also passed on to the web view.
        if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // History navigation comes first; only on the first page does the activity consider
        // closing.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 页面脚本返回该值时不关闭页面
                webView.evaluateJavascript(Strings.resolve(""), new ValueCallback<String>() {

                    public final String handledResult = Strings.resolve("");

                    @Override
                    public void onReceiveValue(String s) {
                        if (!handledResult.equals(s)) {
                            // WebViewActivity.super targets the activity's superclass; plain super
                            // here would mean the anonymous ValueCallback's.
                            WebViewActivity.super.onBackPressed();
                        }
                    }
                });
            } else {
                // Before API 19 evaluateJavascript is unavailable, so back closes at once.
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // The web view pauses and resumes along with the activity.
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The anonymous listeners set in onCreate hold a reference to this activity, so they are
        // removed from the shared singletons; this also runs when enableIap was false.
        AccountHub.INSTANCE.setStateListener(null);
        AccountHub.INSTANCE.setConfig(null);
        AccountHub.INSTANCE.setEventListener(null);
        LoginManager.INSTANCE.setLoginListener(null);
        AccountHub.INSTANCE.setActionListener(null);
        // The bridge is released before the web view is destroyed.
        if (iapBridge != null) {
            iapBridge.release();
            iapBridge = null;
        }

        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * Page callback that drives progressView and loadingView; its constructor ignores the context
     * it receives.
     */
    public class PageLoadClient extends BrowserCallback {

        public PageLoadClient(Context context) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            boolean b = super.shouldOverrideUrlLoading(webView, s);
            return b;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            if (progressView != null) {
                progressView.startProgress();
            }
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            if (progressView != null) {
                // Completion and hiding the loading text both wait 1000 ms, and postDelayed runs
                // them on the view's UI thread.
                progressView.postDelayed(() -> {
                    progressView.completeProgress();
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                }, 1000);
            }
        }
    }

}
