/*
 * A confirmation dialog built on BaseDialogFragment. onViewCreated wires the layout's cancel and
 * confirm views, and the confirm view passes its click to a listener the host sets.
 */
package app.base.common;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import account.R;
import app.base.widget.dialog.BaseDialogFragment;

/** Asks to confirm the account deletion: cancel closes it, confirm runs the confirm listener. */
public class CancellationAccountDialogFragment extends BaseDialogFragment {
    /**
     * Lets callers write the Kotlin-style
     * CancellationAccountDialogFragment.Companion.newInstance().
     */
    public static final Companion Companion = new Companion();
    private View.OnClickListener onConfirmListener;

    public static final class Companion {
        public CancellationAccountDialogFragment newInstance() {
            return new CancellationAccountDialogFragment();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cancellation_account;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> closeDialog());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Confirm does not close the dialog, so the listener must call closeDialog if it
            // should go. With no listener, the tap does nothing.
            if (onConfirmListener != null) {
                onConfirmListener.onClick(v);
            }
        });
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        onConfirmListener = listener;
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public void closeDialog() {
        // Does nothing once the fragment is gone. Allowing state loss lets it close even after the
        // host has saved its state.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
