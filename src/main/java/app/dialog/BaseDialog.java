/*
 * Subclasses supply a layout id, which getLayoutId hands to the base fragment; getContentView
 * returns the base's inflated dialog view, onDialogHidden is an empty hook for subclasses to
 * override, and onPermissionEvent only shows the fragment under the given tag.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.base.widget.dialog.BaseDialogFragment;

/**
 * Dialog fragment whose content is the layout {@link #getLayoutResId()}; added to a container it
 * shows inline, shown with {@link #onPermissionEvent} it shows as a dialog.
 */
public abstract class BaseDialog extends BaseDialogFragment {

    public abstract int getLayoutResId();

    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    public View getContentView() {
        return getDialogView();
    }

    public void onDialogHidden() {
    }

    public void onPermissionEvent(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
