/*
 * A bottom sheet base whose view is the subclass's layout, inflated without being attached. The
 * other methods are thin public names for DialogFragment's style, cancelable, dialog, dismiss and
 * show calls.
 */
package app.core.base.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A bottom sheet that shows the layout its subclass names. */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * Takes effect only when called before the dialog is created, for example from onCreate.
     */
    public void setSheetStyle(int style, int theme) {
        setStyle(style, theme);
    }

    public void setDismissible(boolean dismissible) {
        setCancelable(dismissible);
    }

    public Dialog getSheetDialog() {
        return getDialog();
    }

    /**
     * A plain dismiss throws IllegalStateException once the host has saved its state.
     */
    public void dismissSheet() {
        dismiss();
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
