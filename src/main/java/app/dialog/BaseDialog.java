package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog fragment whose content is the layout {@link #getLayoutResId()}; added to a container it
 * shows inline, shown with {@link #onPermissionEvent} it shows as a dialog.
 */
public abstract class BaseDialog extends DialogFragment {

    private View contentView;

    public abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutResId(), container, false);
        return contentView;
    }

    public View getContentView() {
        return contentView;
    }

    public void onDialogHidden() {
    }

    public void onPermissionEvent(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
