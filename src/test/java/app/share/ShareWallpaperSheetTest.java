/*
 * Drives the share bottom sheet in a bare AppCompatActivity. showSheet shows
 * ShareWallpaperFragment under the tag "share", and pick lays out its grid and clicks one entry by
 * adapter position. Without the storage permission, a pick opens PermissionGuideActivity. With the
 * permission granted, the entries under test start ShareWallpaperActivity for a result, which the
 * test then answers itself. Entries are chosen by position counted from the end of MenuConfig's
 * items.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.PermissionGuideActivity;
import account.ShareWallpaperActivity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.core.model.Envelope;
import app.core.model.Tagged;
import app.ui.input.MenuConfig;
import app.ui.input.RateLimiter;
import app.util.Strings;
import app.util.ViewIds;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Picking an entry of the share sheet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareWallpaperSheetTest {

    // The storage permission and the result key are hidden strings, used here as the code resolves them.
    private final String hidden = Strings.resolve("");
    private final Application app = ApplicationProvider.getApplicationContext();

    private AppCompatActivity showSheet() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The wallpaper is built from -1, nulls and 0 as given; no test reads its content.
        Tagged wallpaper = new Tagged(new Envelope(-1, null, null, null, null), null, 0);
        ShareWallpaperFragment.Companion.newInstance(true, false, wallpaper).showDialog(host.getSupportFragmentManager(), "share");
        // Idling runs the pending fragment transaction, so the sheet and its grid exist before
        // pick looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static void pick(AppCompatActivity host, int index) {
        ShareWallpaperFragment sheet = (ShareWallpaperFragment) host.getSupportFragmentManager().findFragmentByTag("share");
        RecyclerView grid = (RecyclerView) sheet.findCachedViewById(ViewIds.grid_view);
        // Measuring and laying out at 1000 by 400 makes the RecyclerView bind view holders;
        // without this, findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 400);
        // Reset so the rate limiter sees no recent click.
        RateLimiter.lastTriggerTime = 0;
        grid.findViewHolderForAdapterPosition(index).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutTheStoragePermissionPickingOpensTheGuide() {
        // No permission is granted here, so the first entry leads to the guide instead of a
        // capture.
        AppCompatActivity host = showSheet();

        pick(host, 0);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void leavingThePreparationSharesNothing() {
        // Granting the resolved hidden permission lets the pick go on to start the capture screen.
        shadowOf(app).grantPermissions(hidden);
        AppCompatActivity host = showSheet();

        // The last menu entry is expected to start ShareWallpaperActivity. Answering it with
        // RESULT_CANCELED and no data must start nothing further.
        pick(host, MenuConfig.INSTANCE.getItems().size() - 1);
        Intent capture = shadowOf(host).getNextStartedActivity();
        assertEquals(ShareWallpaperActivity.class.getName(), capture.getComponent().getClassName());
        shadowOf(host).receiveResult(capture, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void pickingSaveRunsTheCaptureAndTheGalleryCopyAndToastsTheOutcome() throws Exception {
        shadowOf(app).grantPermissions(hidden);
        AppCompatActivity host = showSheet();
        // The file written by pictureFile is the path that the test's capture result hands back.
        File picture = ShareSheetTest.pictureFile(app, "captured.jpg", Color.MAGENTA);

        pick(host, MenuConfig.INSTANCE.getItems().size() - 2);
        // getNextStartedActivityForResult returns the request, whose intent is passed back to
        // receiveResult to match this call.
        ShadowActivity.IntentForResult capture = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ShareWallpaperActivity.class.getName(), capture.intent.getComponent().getClassName());
        // ShareWallpaperActivity's answer (ShareSheetTest shows it capturing and writing the file)
        shadowOf(host).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra(hidden, picture.getPath()));
        // Waits up to about 10 seconds for any toast to appear, idling the main looper each round
        // so the result handling can finish.
        for (int i = 0; i < 400 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The gallery file's name parts are hidden (blank), so the copy's target is the DCIM folder
        // itself: the copy fails and the sheet shows its failure toast.
        assertEquals(app.getString(com.ai.app.R.string.share_save_failed), ShadowToast.getTextOfLatestToast());
        // The DCIM folder must still exist as a directory after the failed copy.
        assertTrue(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).isDirectory());
    }
}
