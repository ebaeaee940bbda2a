/*
 * Dialog fragment that tells the user a permission is needed and offers a done button and an exit
 * button. Callers set the items and listeners before it is shown. onViewCreated then runs
 * bindViews, which finds the four text views, fills the title and subtitle from the first item and
 * makes the dialog the click handler for both buttons. Accepted clicks on the done button open the
 * app's settings page. Every accepted click and every dismissal is then forwarded to the caller's
 * listeners.
 */
package app.permission.request;

import app.ui.input.RateLimiter;
import app.base.widget.dialog.BaseDialogFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public final class PermissionItemDialog extends BaseDialogFragment implements OnClickListener {
    /**
     * Optional; receives each click that passes the rate check, after any settings launch.
     */
    public OnClickListener clickListener;
    public DismissListener dismissListener;
    public TextView doneButton;
    public TextView exitButton;
    /**
     * Read only in bindViews, so it must be set before the view is created; later changes do not
     * update the texts.
     */
    public List<? extends PermissionItem> items;
    public TextView subtitleView;
    public TextView titleView;

    public interface DismissListener {
        void onDismiss(DialogInterface dialogInterface);
    }

    @Override
    public int getLayoutId() {
        return PermissionLayouts.permission_item_dialog;
    }

    public final void setClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public final void setItems(List<? extends PermissionItem> list) {
        this.items = list;
    }

    public final void bindViews() {
        View dialogView = getDialogView();
        // Each lookup leaves its field null when there is no dialog view, and every later use of
        // these fields checks for null.
        TextView textView = null;
        this.titleView = dialogView != null ? (TextView) dialogView.findViewById(PermissionViewIds.tv_title) : null;
        dialogView = getDialogView();
        this.subtitleView = dialogView != null ? (TextView) dialogView.findViewById(PermissionViewIds.tv_title_sub) : null;
        dialogView = getDialogView();
        this.doneButton = dialogView != null ? (TextView) dialogView.findViewById(PermissionViewIds.tv_done_btn) : null;
        dialogView = getDialogView();
        if (dialogView != null) {
            textView = (TextView) dialogView.findViewById(PermissionViewIds.tv_exit_btn);
        }
        this.exitButton = textView;
        List<? extends PermissionItem> list = this.items;
        if (list != null) {
            // Only the first item supplies the text, and a non-null list must hold at least one
            // item because get(0) is read without a size check.
            PermissionItem permissionItem = list.get(0);
            TextView textView2 = this.titleView;
            if (textView2 != null) {
                String string = getString(PermissionStrings.permission_title);
                // The item's title string is the template's single format argument; the copied
                // array is just the one-element varargs array.
                CharSequence format = String.format(string, Arrays.copyOf(new Object[]{getString(permissionItem.titleRes)}, 1));
                textView2.setText(format);
            }
            textView2 = this.subtitleView;
            if (textView2 != null) {
                String string2 = getString(PermissionStrings.permission_title_sub);
                CharSequence format2 = String.format(string2, Arrays.copyOf(new Object[]{getString(permissionItem.titleRes)}, 1));
                textView2.setText(format2);
            }
        }
        TextView textView3 = this.doneButton;
        if (textView3 != null) {
            // Both buttons route to this dialog's onClick, which tells them apart by view id.
            textView3.setOnClickListener(this);
        }
        textView3 = this.exitButton;
        if (textView3 != null) {
            textView3.setOnClickListener(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        bindViews();
    }

    @Override
    public void onClick(View view) {
        // Clicks that RateLimiter rejects are dropped entirely, including the forward to
        // clickListener.
        if (RateLimiter.allow()) {
            if (view.getId() == PermissionViewIds.tv_done_btn) {
                // Only the done button opens settings, through the platform-level
                // PermissionManager rather than this package's class of the same name; the exit
                // button only reaches the listener.
                platform.permission.state.PermissionManager.getInstance(getContext()).openAppSettings(getContext(), 1100);
            }
            OnClickListener onClickListener = this.clickListener;
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        DismissListener dismissListener = this.dismissListener;
        // The base dismissal runs first, so the caller is told only after the fragment's own
        // handling.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialogInterface);
        }
    }
}
