/*
 * Wraps an AlertDialog.Builder. The title and message go to the builder at once, while the button
 * texts and actions are held until show, which adds both buttons, creates the dialog and shows it.
 * dismiss closes the last dialog that was shown.
 */
package widget.common.dialog.tip;

import android.app.AlertDialog;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A title, a message and cancel / confirm buttons; each button runs its action. */
public class TipDialog {
    private final AlertDialog.Builder builder;
    private AlertDialog dialog;
    private String cancelText;
    private String confirmText;
    private Function0<Unit> onCancel;
    private Function0<Unit> onConfirm;

    public TipDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public void setTitleText(String text) {
        builder.setTitle(text);
    }

    public void setMessageText(String text) {
        builder.setMessage(text);
    }

    public void setCancelText(String text) {
        cancelText = text;
    }

    public void setConfirmText(String text) {
        confirmText = text;
    }

    public void setOnCancel(Function0<Unit> action) {
        onCancel = action;
    }

    public void setOnConfirm(Function0<Unit> action) {
        onConfirm = action;
    }

    /**
     * Texts must be set before this call; a text set later applies only to the next show. Each
     * call builds a new dialog and replaces the stored one.
     */
    public void show() {
        builder.setNegativeButton(cancelText, (d, which) -> {
            // Actions are read when the button is tapped, so with no action set the button only
            // closes the dialog.
            if (onCancel != null) {
                onCancel.invoke();
            }
        });
        builder.setPositiveButton(confirmText, (d, which) -> {
            if (onConfirm != null) {
                onConfirm.invoke();
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before the first show.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
