/*
 * Builds an AlertDialog with confirm and cancel buttons that forward to click listeners the caller
 * sets. Both listeners are optional. Each receives a null View because the click comes from a
 * dialog button, and the dialog closes after either button.
 */
package app.ui.account;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ai.app.R;

/** Asks to confirm signing out. */
public final class Presenter extends DialogFragment {

    public static final Companion Companion = new Companion();

    /**
     * These are plain fields, not saved state. If the system recreates the fragment they are null
     * again, and the buttons only close the dialog until the listeners are set anew.
     */
    private View.OnClickListener onCancel;
    private View.OnClickListener onConfirm;

    public void setOnCancelListener(View.OnClickListener listener) {
        this.onCancel = listener;
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        this.onConfirm = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.logout_confirm)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    if (onConfirm != null) {
                        onConfirm.onClick(null);
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    if (onCancel != null) {
                        onCancel.onClick(null);
                    }
                })
                .create();
    }

    public static final class Companion {
        /**
         * Returns a new fragment that is not yet shown; the caller sets the listeners and then
         * shows it.
         */
        public Presenter create() {
            return new Presenter();
        }
    }
}
