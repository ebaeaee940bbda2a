/*
 * A static helper that starts FeedbackActivity. With a request code it uses
 * startActivityForResult, so the caller gets a result under that code. Otherwise it calls plain
 * startActivity.
 */
package app.core.feature.vip;

import android.app.Activity;
import android.content.Intent;

import account.FeedbackActivity;

/** Opens the VIP purchase page (renewal). */
public final class PurchaseLauncher {

    private PurchaseLauncher() {
    }

    // The extra keys FeedbackActivity reads are blank, so source, header and flow can't be handed on.
    public static void launch(Activity activity, String source, boolean showHeader, boolean useNewFlow, Integer requestCode) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        if (requestCode != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    /** Kotlin default-argument form: bits 4, 8 and 16 of mask leave showHeader, useNewFlow and requestCode at their defaults. */
    public static void launchWithDefaults(Activity activity, String source, boolean showHeader, boolean useNewFlow, Integer requestCode, int mask, Object marker) {
        // For example, mask 20 (4 and 16) passes showHeader false and a null requestCode, so the
        // activity starts without a result. The bits for activity and source are not checked.
        launch(activity, source, (mask & 4) == 0 && showHeader, (mask & 8) == 0 && useNewFlow, (mask & 16) != 0 ? null : requestCode);
    }
}
