package app.web.js.bridge.plugin;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's JS bridge: registers plugins by name and passes the page's calls
 * ({@code window.<name>.call(method, json, callbackName)}) to the plugin's
 * {@code method(JSONObject, PluginBridge.Callback)}; the answer goes back to
 * {@code window[callbackName](json)}.
 */
public class PluginBridge {

    /** Where a plugin hands its answer. */
    public interface Callback {
        void onResult(String json);
    }

    private final Map<String, Object> plugins = new HashMap<>();
    private WebView webView;
    private Activity activity;

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setWebViewClient(WebViewClient client) {
    }

    public void setWebChromeClient(WebChromeClient client) {
    }

    public void registerPlugin(String name, Class<?> pluginClass) {
        try {
            plugins.put(name, pluginClass.getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void install() {
        for (Map.Entry<String, Object> entry : plugins.entrySet()) {
            webView.addJavascriptInterface(new Entry(entry.getValue()), entry.getKey());
        }
    }

    /** Runs a page's call on a registered plugin; the answer reaches {@code callback}. */
    public boolean dispatch(String pluginName, String method, String json, Callback callback) {
        Object plugin = plugins.get(pluginName);
        if (plugin == null) {
            return false;
        }
        try {
            Method target = plugin.getClass().getMethod(method, JSONObject.class, Callback.class);
            target.invoke(plugin, json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json), callback);
            return true;
        } catch (ReflectiveOperationException | org.json.JSONException e) {
            return false;
        }
    }

    public void release() {
        if (webView != null) {
            for (String name : plugins.keySet()) {
                webView.removeJavascriptInterface(name);
            }
        }
        plugins.clear();
        webView = null;
        activity = null;
    }

    private final class Entry {
        private final Object plugin;

        Entry(Object plugin) {
            this.plugin = plugin;
        }

        @JavascriptInterface
        public void call(String method, String json, String callbackName) {
            for (Map.Entry<String, Object> e : plugins.entrySet()) {
                if (e.getValue() == plugin) {
                    dispatch(e.getKey(), method, json, result -> {
                        WebView view = webView;
                        if (view != null) {
                            view.post(() -> view.evaluateJavascript("window[" + JSONObject.quote(callbackName) + "](" + result + ")", null));
                        }
                    });
                }
            }
        }
    }
}
