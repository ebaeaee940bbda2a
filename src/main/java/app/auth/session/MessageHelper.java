/*
 * Shows a text message as a toast by passing the context and message to ToastUtils.showOnUiThread.
 */
package app.auth.session;

import android.content.Context;

import app.ui.input.ToastUtils;

public class MessageHelper {
    
    public MessageHelper() {
        super();
    }
    
    // the duration is not used
    public static void showToast(Context context, String message, int duration) {
        ToastUtils.showOnUiThread(context, message);
    }
}
