/*
 * Shows and dismisses dialogs without letting window errors escape: both methods swallow any
 * Throwable, and for attached application dialogs they check the host Activity first. showSafely
 * returns true only when it actually called show. dismissSafely also clears the dismiss, show, key
 * and cancel listeners after dismissing.
 */
package app.device;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Window;
import android.view.WindowManager;

import app.util.Strings;

public class DialogUtils {

    static {
        Strings.lookup("JQNYOQIGP008ARI=");
    }

    public static boolean showSafely(Dialog dialog) {
        if (dialog == null) {
            return false;
        }

        try {
            // 窗口类型为1003时，先确保宿主Activity处于激活状态；
            // 否则进行拦截，防止在Activity已经finish或destroy后show
            // dialog产生的异常
            if (dialog.getWindow().getAttributes().type == WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG) {
                Context context = dialog.getContext();
                if (context instanceof ContextWrapper) {
                    // Dialog contexts are often a theme wrapper around the Activity, so one level
                    // is unwrapped; deeper wrapping leaves a non-Activity and the show is refused.
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (!(context instanceof Activity)) {
                    return false;
                }
                Activity activity = (Activity) context;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return false;
                }
            }
            // 非对话框正在显示的情况下才进行dialog show操作
            if (!dialog.isShowing()) {
                dialog.show();
                return true;
            }
        } catch (Throwable ignore) {
        }
        // Reached when the dialog is already showing, the host check refused, or an error was
        // caught.
        return false;
    }

    public static void dismissSafely(Dialog dialog) {
        if (dialog == null) {
            return;
        }

        try {
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            // 宿主Activity已经finish时不再dismiss
            if (window.getAttributes().type == WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG) {
                Context context = dialog.getContext();
                if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                // Only finishing blocks the dismiss here, and a base context that is not an
                // Activity does not block it, unlike in showSafely.
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
                // Clearing the listeners after dismissing drops the dialog's references to the
                // callers' callback objects.
                dialog.setOnDismissListener(null);
                dialog.setOnShowListener(null);
                dialog.setOnKeyListener(null);
                dialog.setOnCancelListener(null);
            }
        } catch (Throwable ignore) {
        }
    }

}
