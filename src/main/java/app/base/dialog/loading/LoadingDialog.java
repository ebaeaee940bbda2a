/*
 * A non-cancelable progress dialog that back and outside taps leave up, so the caller must dismiss
 * it itself.
 */
package app.base.dialog.loading;

import android.app.Activity;
import android.app.ProgressDialog;

/** A spinner with a message ({@code setMessage}), shown while a sign-in runs. */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Activity activity) {
        super(activity);
        setCancelable(false);
    }
}
