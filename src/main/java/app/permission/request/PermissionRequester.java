/*
 * Starts runtime permission requests through the platform-level PermissionManager and translates
 * the outcomes for callers. Each method sets the permissions and a callback on the shared platform
 * instance and then calls request(), so the callback set here receives that request's results.
 * Grants and plain denials go straight to the caller's PermissionCallback when one is given. Each
 * method handles permanent denials in its own way: one decides whether required items were
 * refused, the other offers a dialog leading to the app settings.
 */
package app.permission.request;

import app.util.Strings;
import app.base.widget.dialog.TipDialog;
import app.device.ActivityUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"LongLogTag"})
public class PermissionRequester {
    static {
        Strings.resolve("");
    }

    public static void requestPermissions(String str, Context context, List<PermissionItem> list, CompleteListener completeListener, PermissionCallback permissionCallback) {
        final PermissionCallback permissionCallback2 = permissionCallback;
        final List<PermissionItem> list2 = list;
        final Context context2 = context;
        final CompleteListener completeListener2 = completeListener;
        // Flattens every item's permissions into one array in list order, so a single request
        // covers all items; a permission named by two items appears twice.
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            for (int i2 = 0; i2 < list.get(i).permissions.length; i2++) {
                arrayList.add(list.get(i).permissions[i2]);
            }
        }
        // Written with its full name because this package has its own PermissionManager with the
        // same simple name.
        platform.permission.state.PermissionManager request = platform.permission.state.PermissionManager.getInstance(context);
        request.setPermissions((String[]) arrayList.toArray(new String[arrayList.size()]));
        request.setCallback(new platform.permission.state.PermissionManager.Callback() {
            @Override
            public void onDenied(String[] strArr) {
                if (permissionCallback2 != null) {
                    permissionCallback2.onDenied(strArr);
                }
            }

            @Override
            public void onGranted(String[] strArr) {
                if (permissionCallback2 != null) {
                    permissionCallback2.onGranted(strArr);
                }
            }

            @Override
            public void onPermanentlyDenied(String[] strArr) {
                super.onPermanentlyDenied(strArr);
                // In the foreground the caller hears of a permanent denial only when it hits a
                // required item; in the background it always gets onDenied plus a toast.
                if (platform.permission.state.PermissionManager.isAppForeground()) {
                    int i;
                    if (permissionCallback2 != null) {
                        // The label lets the first match end both loops, so onDenied fires at most
                        // once even when several required items match.
                        items:
                        for (i = 0; i < list2.size(); i++) {
                            PermissionItem permissionItem = list2.get(i);
                            if (permissionItem.required) {
                                for (String str : strArr) {
                                    // Only the first permission of each required item is compared;
                                    // an item whose second permission alone was permanently denied
                                    // does not count here.
                                    if (str.equals(permissionItem.permissions[0])) {
                                        permissionCallback2.onDenied(strArr);
                                        break items;
                                    }
                                }
                            }
                        }
                    }
                    // Runs on every foreground permanent denial, whether or not a required item
                    // matched.
                    if (completeListener2 != null) {
                        completeListener2.onComplete(context2);
                    }
                    return;
                }
                if (permissionCallback2 != null) {
                    permissionCallback2.onDenied(strArr);
                }
                Toast.makeText(context2, Strings.resolve(""), Toast.LENGTH_SHORT).show();
            }
        });
        request.request();
    }

    public static void requestPermissionsWithRationale(String str, Context context, PermissionItem permissionItem, PermissionCallback permissionCallback) {
        final PermissionCallback permissionCallback2 = permissionCallback;
        final PermissionItem permissionItem2 = permissionItem;
        final Context context2 = context;
        platform.permission.state.PermissionManager request = platform.permission.state.PermissionManager.getInstance(context);
        request.setPermissions(permissionItem.permissions);
        request.setCallback(new platform.permission.state.PermissionManager.Callback() {
            @Override
            public void onDenied(String[] strArr) {
                if (permissionCallback2 != null) {
                    permissionCallback2.onDenied(strArr);
                }
            }

            @Override
            public void onGranted(String[] strArr) {
                if (permissionCallback2 != null) {
                    permissionCallback2.onGranted(strArr);
                }
            }

            @Override
            public void onPermanentlyDenied(String[] strArr) {
                super.onPermanentlyDenied(strArr);
                // An optional item is reported denied at once; a required item is reported only
                // through the dialog buttons below, so in the background or with the activity gone
                // the caller gets no call for it.
                if (!permissionItem2.required && permissionCallback2 != null) {
                    permissionCallback2.onDenied(strArr);
                }
                if (!platform.permission.state.PermissionManager.isAppForeground()) {
                    return;
                }
                String string = context2.getResources().getString(PermissionStrings.tips);
                String string2 = context2.getResources().getString(PermissionStrings.permission_reject_no_remind);
                // Returns before building the dialog when the context's activity is gone.
                if (ActivityUtils.isActivityGone(context2)) {
                    return;
                }
                new TipDialog(context2, string, string2, new TipDialog.ActionListener() {
                    @Override
                    public void onCancel() {
                        if (permissionCallback2 != null) {
                            permissionCallback2.onDenied(strArr);
                        }
                    }

                    @Override
                    public void onConfirm() {
                        // Both buttons end with onDenied; confirming first opens the app settings,
                        // and the result of that visit is not reported here.
                        platform.permission.state.PermissionManager.getInstance(context2).openAppSettings(context2, 1100);
                        if (permissionCallback2 != null) {
                            permissionCallback2.onDenied(strArr);
                        }
                    }
                }).showDialog();
            }
        });
        request.request();
    }

    public interface CompleteListener {
        void onComplete(Context context);
    }
}
