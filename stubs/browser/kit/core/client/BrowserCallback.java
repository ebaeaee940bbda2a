package browser.kit.core.client;

import android.webkit.WebViewClient;

/** Stand-in for the maker's browser kit: the page-load callbacks of its web view. */
public class BrowserCallback extends WebViewClient {
}
