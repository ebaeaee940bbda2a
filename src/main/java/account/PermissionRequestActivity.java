/*
 * A near-invisible activity that asks for one runtime permission and reports the outcome to
 * PermissionTracker. onCreate either starts the request with code 1200 and records the request
 * time, or finishes at once if the permission is already held. The system result then calls
 * onGranted and onFinished before the page closes.
 */
package account;

import androidx.core.content.ContextCompat;

import app.util.Strings;

import platform.runtime.tracking.PermissionTracker;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class PermissionRequestActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        WindowManager.LayoutParams params = window.getAttributes();
        // A dim amount of zero keeps whatever is behind this activity undimmed while the system
        // dialog is shown.
        params.dimAmount = 0f;
        window.setAttributes(params);
        if (ContextCompat.checkSelfPermission(this, Strings.resolve(""))
                != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(this,
                    new String[] {
                            Strings.resolve("")
                    }, 1200);
            PermissionTracker.recordRequestTime(System.currentTimeMillis());
        } else {
            // The already-granted path finishes here without calling PermissionTracker.onFinished.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1200) {
            for (int i = 0; i < permissions.length; i++) {
                // Only the permission name resolved here counts, and onGranted runs once for each
                // matching granted entry.
                if (permissions[i].equals(Strings.resolve(""))) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        PermissionTracker.onGranted(this);
                    }
                }
            }
        }
        System.currentTimeMillis();
        // onFinished runs after every result, whatever the request code, just before the page
        // closes.
        PermissionTracker.onFinished();
        finish();
    }
}
