package app.permission.request;

import platform.permission.state.PermissionManager;

import android.content.Context;
import android.os.Binder;

import androidx.core.content.PermissionChecker;

import app.util.Strings;

public class PermissionStatus {
    static {
        Strings.resolve("");
    }

    public static boolean hasPermission(Context context, String str) {
        int i = -1;
        if (context.getApplicationInfo().targetSdkVersion < 23) {
            if (PermissionChecker.checkPermission(context, str, Binder.getCallingPid(), Binder.getCallingUid(), context.getPackageName()) == 0) {
                i = 0;
            }
            if (i == 0) {
                return true;
            }
            return false;
        } else if (PermissionManager.getInstance(context).checkPermission(str) != platform.permission.state.PermissionStatus.GRANTED) {
            return false;
        } else {
            return true;
        }
    }
}
