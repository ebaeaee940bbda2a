/*
 * Starts a refund through Billing.refund and, only when that call returns false, shows the refused
 * message as a toast on the UI thread; a true result shows nothing here.
 */
package app.core.feature.vip;

import android.app.Activity;

import app.ui.input.ToastUtils;

import pay.billing.Billing;

/** Asks the billing service for a refund of the user's order. */
public final class RefundHelper {

    private RefundHelper() {
    }

    public static void show(Activity activity) {
        if (!Billing.refund(activity)) {
            ToastUtils.showOnUiThreadRes(activity, com.ai.app.R.string.refund_refused);
        }
    }
}
