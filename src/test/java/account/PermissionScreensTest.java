/*
 * Checks the permission request screen and the permission guide against Robolectric's shadow
 * permission store. The request screen is started with its permission already granted and must
 * finish without asking for anything. The guide tests build the activity without creating it and
 * fill in its fields directly. They then call its request, result and finish steps in the order
 * the framework would, and read the requested permissions, the result code and any started
 * settings activity back from ShadowActivity.
 */
package account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;

import app.permission.request.PermissionItem;
import app.util.Strings;

/** The permission request screen and the permission guide. */
@RunWith(RobolectricTestRunner.class)
public class PermissionScreensTest {

    // The screens' permission names are hidden strings, used here as the code resolves them.
    private final String hiddenPermission = Strings.resolve("");
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void requestScreenFinishesAtOnceWhenAlreadyGranted() {
        // The permission is granted before launch, so the screen's check passes at creation; a
        // null last request proves the screen never asked the system.
        shadowOf(app).grantPermissions(hiddenPermission);

        PermissionRequestActivity activity = Robolectric.setupActivity(PermissionRequestActivity.class);

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    /** A guide, built but not created, whose one required item is the record permission. */
    private static PermissionGuideActivity guideAskingForRecordAudio() {
        PermissionGuideActivity guide = Robolectric.buildActivity(PermissionGuideActivity.class).get();
        PermissionItem item = new PermissionItem();
        item.permissions = new String[]{Manifest.permission.RECORD_AUDIO};
        item.required = true;
        // permissionItems is replaced as a whole, so the guide works on only this one required
        // item.
        guide.permissionItems = new ArrayList<>(Collections.singletonList(item));
        return guide;
    }

    @Test
    public void guideRequestsADeniedPermissionAndReportsTheResult() {
        // Created, the guide stops on its first run: the request count and time share one blank prefs
        // key, so reading one throws ClassCastException. Its request step is run here on a named permission.
        PermissionGuideActivity guide = guideAskingForRecordAudio();

        guide.requestPermissions();
        // The captured request carries the guide's own request code, which is passed back
        // unchanged so the guide matches the result to its request.
        ShadowActivity.PermissionsRequest request = shadowOf(guide).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
        // With a rationale to show, the denial is not permanent and the guide simply finishes with
        // RESULT_OK. In the last test, with no rationale, a dialog leads to settings instead.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        guide.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
    }

    @Test
    public void recordGuideReportsAGrantedPermissionWhenItsDialogCloses() {
        shadowOf(app).grantPermissions(hiddenPermission);
        // Type and show-result share one blank extra key, so they are set on the guide as it reads them.
        PermissionGuideActivity guide = Robolectric.buildActivity(PermissionGuideActivity.class).get();
        // type and showResult are set directly, with 5 used as it stands, and finishWithResult
        // then reports the granted permission as RESULT_OK.
        guide.type = 5;
        guide.showResult = true;

        guide.finishWithResult();

        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
    }

    @Test
    public void guideLeadingToSettingsReportsAPermanentlyDeniedPermissionAsDenied() {
        PermissionGuideActivity guide = guideAskingForRecordAudio();
        guide.showResult = true;

        guide.requestPermissions();
        ShadowActivity.PermissionsRequest request = shadowOf(guide).getLastRequestedPermission();
        // denied with "don't ask again": no rationale is to be shown
        guide.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Clicking the dialog's positive button starts the app-details settings screen for a
        // result, and idling runs the steps it posts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(guide).getNextStartedActivityForResult().intent.getAction());
        assertTrue(guide.isFinishing());
        // The result code is 9001, not the RESULT_OK of the rationale case, so a caller can tell
        // the two outcomes apart.
        assertEquals(9001, shadowOf(guide).getResultCode());
    }
}
