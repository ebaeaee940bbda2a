/*
 * Wraps an AlertDialog that is built once in the constructor. showDialog shows that same dialog,
 * and each button reports to the listener.
 */
package app.base.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** A title, a message and cancel / confirm buttons. */
public class TipDialog {

    public interface ActionListener {
        void onCancel();

        void onConfirm();
    }

    private final AlertDialog dialog;

    public TipDialog(Context context, String title, String message, final ActionListener listener) {
        // The listener is called without a null check, so it must not be null. The buttons use the
        // platform's cancel and OK labels, and the dialog closes itself after either tap.
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onCancel())
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onConfirm())
                .create();
    }

    public void showDialog() {
        dialog.show();
    }
}
