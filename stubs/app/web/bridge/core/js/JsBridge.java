// Stand-in for the maker's JS bridge of the order page (can't be had). On top of the plugin bridge
// it passes the page's app actions (window.<ACTION_INTERFACE>.action(name, json)) to the screen's
// action handler, and sends app events to the page as window.onAppEvent(name, json).
package app.web.bridge.core.js;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.web.callback.BridgeCallback;
import app.web.js.bridge.plugin.PluginBridge;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge extends PluginBridge {

    /** Name under which the page reaches the app's actions. */
    public static final String ACTION_INTERFACE = "appBridge";

    /** The screen's handler of a page action; it answers through {@code callback}. */
    public interface ActionHandler {
        String onAction(String action, JSONObject data, BridgeCallback callback);
    }

    private WebView webView;
    private ActionHandler actionHandler;

    @Override
    public void setWebView(WebView webView) {
        super.setWebView(webView);
        this.webView = webView;
    }

    public void addPlugin(String name, Class<?> pluginClass) {
        registerPlugin(name, pluginClass);
    }

    public void setActionHandler(ActionHandler handler) {
        this.actionHandler = handler;
    }

    public void init() {
        if (webView == null) {
            return;
        }
        install();
        webView.addJavascriptInterface(new Actions(), ACTION_INTERFACE);
    }

    /** Runs a page action on the screen's handler (what the page's call does). */
    public String dispatchAction(String action, JSONObject data, BridgeCallback callback) {
        return actionHandler == null ? null : actionHandler.onAction(action, data, callback);
    }

    public void sendEvent(String name, JSONObject data, PluginBridge.Callback callback) {
        WebView view = webView;
        if (view == null) {
            return;
        }
        String script = "window.onAppEvent && window.onAppEvent(" + JSONObject.quote(name) + "," + data + ")";
        view.post(() -> view.evaluateJavascript(script, value -> {
            if (callback != null) {
                callback.onResult(value);
            }
        }));
    }

    @Override
    public void release() {
        if (webView != null) {
            webView.removeJavascriptInterface(ACTION_INTERFACE);
        }
        super.release();
        webView = null;
        actionHandler = null;
    }

    private final class Actions {
        @JavascriptInterface
        public String action(String name, String json) {
            JSONObject data;
            try {
                data = json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json);
            } catch (JSONException e) {
                data = new JSONObject();
            }
            return dispatchAction(name, data, null);
        }
    }
}
