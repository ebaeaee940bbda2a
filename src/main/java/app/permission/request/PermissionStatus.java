/*
 * Answers whether the app currently holds one permission, choosing how to check by the app's
 * target SDK.
 */
package app.permission.request;

import platform.permission.state.PermissionManager;

import android.content.Context;
import android.os.Binder;
import android.os.Build;

import androidx.core.content.PermissionChecker;

import app.util.Strings;

public class PermissionStatus {
    static {
        Strings.resolve("");
    }

    public static boolean hasPermission(Context context, String permission) {
        int i = -1;
        // Apps targeting below API 23 receive runtime permissions at install, so PermissionChecker
        // is used because it also honours an app-op the user turned off; newer targets ask the
        // platform manager and need exactly GRANTED.
        if (context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M) {
            if (PermissionChecker.checkPermission(context, permission, Binder.getCallingPid(), Binder.getCallingUid(), context.getPackageName()) == PermissionChecker.PERMISSION_GRANTED) {
                i = 0;
            }
            if (i == 0) {
                return true;
            }
            return false;
        } else if (PermissionManager.getInstance(context).checkPermission(permission) != platform.permission.state.PermissionStatus.GRANTED) {
            return false;
        } else {
            return true;
        }
    }
}
