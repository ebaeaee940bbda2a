/*
 * Base for layout-backed dialog fragments. A subclass names its layout, and onCreateView inflates
 * it without attaching it to the container. The inflated view stays reachable through
 * getDialogView.
 */
package app.base.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/** Dialog fragment whose content is the layout {@link #getLayoutId()}. */
public abstract class BaseDialogFragment extends DialogFragment {

    private View dialogView;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialogView = inflater.inflate(getLayoutId(), container, false);
        return dialogView;
    }

    /**
     * Returns null before onCreateView has run and after releaseDialog.
     */
    public View getDialogView() {
        return dialogView;
    }

    /** Closes the dialog if it is still up and drops its view; the host calls it when it goes away. */
    public void releaseDialog() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
        // Dropping the reference lets the view be collected once the dialog is gone.
        dialogView = null;
    }
}
