/*
 * Builds an alert dialog whose message is the device's ANDROID_ID and whose copy button puts that
 * id on the clipboard and confirms with a toast. The companion's create returns a fresh fragment
 * with no arguments, so callers show it through a FragmentManager like any DialogFragment.
 */
package app.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ai.app.R;

import app.ui.input.ToastUtils;

/** Shows the device's id and copies it for support. */
public final class CopyDialogFragment extends DialogFragment {

    public static final Companion Companion = new Companion();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        // Read once when the dialog is built; the copy button reuses this value rather than
        // reading it again.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new AlertDialog.Builder(context)
                .setTitle(R.string.copy_id_title)
                .setMessage(id)
                .setPositiveButton(R.string.copy, (dialog, which) -> {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The id serves as both the clip's label and its text.
                    clipboard.setPrimaryClip(ClipData.newPlainText(id, id));
                    ToastUtils.showOnUiThread(context, context.getString(R.string.copied));
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    public static final class Companion {
        public CopyDialogFragment create() {
            return new CopyDialogFragment();
        }
    }
}
