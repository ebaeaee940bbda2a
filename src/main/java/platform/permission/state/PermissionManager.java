/*
 * Checks runtime permissions, requests them and reports the outcome through a Callback. A caller
 * sets the permissions and callback with the chained setters, then calls request. From a
 * ComponentActivity, request registers a one-off result launcher, launches the system dialog and
 * sorts the answer in answer(); from any other context it only checks the current grants. Each
 * instance carries its own permissions and callback, and getInstance makes a new instance on every
 * call.
 */
package platform.permission.state;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Checks and requests runtime permissions on the platform's permission API: a request is asked
 * from the given activity and its answer goes to the {@link Callback}.
 */
public class PermissionManager {

    /**
     * Supplies unique registry keys, so two requests on the same activity never share a launcher
     * entry.
     */
    private static final AtomicInteger nextKey = new AtomicInteger();

    private final Context context;
    /**
     * Starts out empty: without setPermissions, the non-activity path finds nothing denied and
     * calls onGranted.
     */
    private String[] permissions = new String[0];
    private Callback callback;

    /** Answer of a request: all granted, some denied, or some denied with "don't ask again". */
    public abstract static class Callback {
        public abstract void onGranted(String[] permissions);

        public abstract void onDenied(String[] permissions);

        /**
         * Empty by default. answer() calls this instead of onDenied when any permission is denied
         * for good, so a caller that does not override it hears nothing in that case.
         */
        public void onPermanentlyDenied(String[] permissions) {
        }
    }

    public PermissionManager(Context context) {
        this.context = context;
    }

    public static PermissionManager getInstance(Context context) {
        return new PermissionManager(context);
    }

    /** Whether the app's process is in the foreground, where it can lead the user to settings. */
    public static boolean isAppForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        // A lower importance value means a more important process. This returns true for
        // foreground, foreground-service and visible processes, and false for anything ranked
        // lower, such as cached processes.
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    public PermissionManager setPermissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionManager setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public PermissionStatus checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                ? PermissionStatus.GRANTED : PermissionStatus.DENIED;
    }

    /**
     * Stops at the first permission that is not granted; an empty array yields GRANTED.
     */
    public PermissionStatus checkPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (checkPermission(permission) != PermissionStatus.GRANTED) {
                return PermissionStatus.DENIED;
            }
        }
        return PermissionStatus.GRANTED;
    }

    /** Asks for the permissions set; without an activity to ask from, answers with their state. */
    public void request() {
        // Captures the array now, so a setPermissions call while the dialog is open does not
        // change which permissions the answer is checked against.
        final String[] requested = permissions;
        // A context that is not a ComponentActivity cannot host the result registry. The current
        // grants are reported instead, and answer() receives no activity.
        if (!(context instanceof ComponentActivity)) {
            List<String> denied = new ArrayList<>();
            for (String permission : requested) {
                if (checkPermission(permission) != PermissionStatus.GRANTED) {
                    denied.add(permission);
                }
            }
            // With a null activity, answer() counts every denied permission as permanently denied.
            answer(null, requested, denied);
            return;
        }
        final ComponentActivity activity = (ComponentActivity) context;
        // A one-slot list lets the result lambda reach the launcher that register returns. A plain
        // local could not be used, because it is not yet assigned when the lambda is built.
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        // Registering on the registry with an explicit key, rather than through
        // registerForActivityResult, has no lifecycle owner. It therefore works after the activity
        // has started, but unregistering is left to this code.
        launcher.add(activity.getActivityResultRegistry().register(
                "permission_request#" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    // Unregisters before handling the answer, so each launcher serves exactly one
                    // request and the registry does not keep collecting entries.
                    launcher.get(0).unregister();
                    List<String> denied = new ArrayList<>();
                    for (String permission : requested) {
                        // A permission missing from the result map counts as denied, just as an
                        // explicit false does.
                        if (!Boolean.TRUE.equals(result.get(permission))) {
                            denied.add(permission);
                        }
                    }
                    answer(activity, requested, denied);
                }));
        // The answer arrives later, through the lambda above.
        launcher.get(0).launch(requested);
    }

    private void answer(Activity activity, String[] requested, List<String> denied) {
        // Without a callback the outcome is dropped, even though the dialog has already been
        // shown.
        if (callback == null) {
            return;
        }
        if (denied.isEmpty()) {
            callback.onGranted(requested);
            return;
        }
        List<String> permanently = new ArrayList<>();
        for (String permission : denied) {
            // After a denial, shouldShowRequestPermissionRationale returns false once the user has
            // chosen not to be asked again. For example, a camera denial with rationale true plus
            // a microphone denial with rationale false gives onPermanentlyDenied([microphone]) and
            // nothing else.
            if (activity == null || !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                permanently.add(permission);
            }
        }
        // The two outcomes exclude each other: if any permission is permanent, onDenied is not
        // called and the other denied permissions go unreported.
        if (permanently.isEmpty()) {
            callback.onDenied(denied.toArray(new String[0]));
        } else {
            callback.onPermanentlyDenied(permanently.toArray(new String[0]));
        }
    }

    /** Opens this app's page in the system settings, for a result when started from an activity. */
    public void openAppSettings(Context context, int requestCode) {
        // The package: URI with this app's package name opens the settings page for this app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // An activity gets the outcome back in onActivityResult with requestCode. Other contexts
        // need FLAG_ACTIVITY_NEW_TASK to start an activity and receive no result.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
