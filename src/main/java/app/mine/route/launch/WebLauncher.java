/*
 * Opens WebViewActivity with the title, the URL and two flags as intent extras.
 */
package app.mine.route.launch;

import android.content.Context;
import android.content.Intent;

import account.WebViewActivity;
import app.util.Strings;

/** Opens a web page, by default with the in-app purchase bridge and the title bar on. */
public final class WebLauncher {

    /**
     * Bits of mask mark arguments to default: bit 4 forces enableIap to true, bit 8 forces
     * showTitle to true, and bit 16 sets the title to null. For example, mask 20 (4 + 16) turns
     * the bridge on, keeps the passed showTitle and sends no title.
     */
    public static void start$default(Context context, String url, boolean enableIap, boolean showTitle,
                                     String title, int mask, Object marker) {
        start(context, url, (mask & 4) != 0 || enableIap, (mask & 8) != 0 || showTitle,
                (mask & 16) != 0 ? null : title);
    }

    public static void start(Context context, String url, boolean enableIap, boolean showTitle, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(Strings.resolve(""), title);
        intent.putExtra(Strings.resolve(""), url);
        intent.putExtra(Strings.resolve(""), enableIap);
        intent.putExtra(Strings.resolve(""), showTitle);
        context.startActivity(intent);
    }
}
