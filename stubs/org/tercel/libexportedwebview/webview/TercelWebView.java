package org.tercel.libexportedwebview.webview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import browser.kit.core.client.BrowserCallback;

/** Stand-in for the maker's exported web view: a platform WebView with JavaScript on. */
public class TercelWebView extends WebView {

    private WebViewClient client = new WebViewClient();
    private final WebChromeClient chromeClient = new WebChromeClient();

    public TercelWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(client);
        setWebChromeClient(chromeClient);
    }

    public void setBrowserCallback(BrowserCallback callback) {
        client = callback;
        setWebViewClient(callback);
    }

    public WebViewClient getTercelWebViewCient() {
        return client;
    }

    public WebChromeClient getTercelWebChromeClient() {
        return chromeClient;
    }

    /** Results of pickers the page opened; this stand-in opens none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
