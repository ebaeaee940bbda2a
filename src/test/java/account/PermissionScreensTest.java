package account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.permission.request.PermissionCallback;
import app.permission.request.PermissionItem;
import app.permission.request.PermissionRequester;
import app.util.Strings;

/** The permission request screen, the permission guide and the requester they rest on. */
@RunWith(RobolectricTestRunner.class)
public class PermissionScreensTest {

    // The screens' permission names are hidden strings, used here as the code resolves them.
    private final String hiddenPermission = Strings.resolve("");
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void requestScreenFinishesAtOnceWhenAlreadyGranted() {
        shadowOf(app).grantPermissions(hiddenPermission);

        PermissionRequestActivity activity = Robolectric.setupActivity(PermissionRequestActivity.class);

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void guideStartedBySharingRequestsThePermissionAndReportsTheGrant() {
        FragmentActivity caller = Robolectric.setupActivity(FragmentActivity.class);
        PermissionGuideActivity.start(caller, 0, "share");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), intent.getComponent().getClassName());
        shadowOf(app).grantPermissions(hiddenPermission);

        PermissionGuideActivity guide = Robolectric.buildActivity(PermissionGuideActivity.class, intent).setup().get();

        assertEquals(1, guide.permissionItems.size());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void deniedPermissionIsRequestedAndTheDenialReported() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        PermissionItem item = new PermissionItem();
        item.permissions = new String[]{Manifest.permission.CAMERA};
        item.required = true;
        final List<String> answers = new ArrayList<>();

        PermissionRequester.requestPermissionsWithRationale("test", activity, item, new PermissionCallback() {
            @Override
            public void onDenied(String[] permissions) {
                answers.add("denied " + permissions[0]);
            }

            @Override
            public void onGranted(String[] permissions) {
                answers.add("granted " + permissions[0]);
            }
        });
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(item.permissions, request.requestedPermissions);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(1, answers.size());
        assertEquals("denied " + Manifest.permission.CAMERA, answers.get(0));
    }
}
