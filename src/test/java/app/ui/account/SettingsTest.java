/*
 * Tests three settings rows shown by FragmentHostActivity. About opens AboutActivity, whose
 * privacy link opens WebViewActivity; clear cache empties the cache directory; sign-out ends the
 * session once the dialog's positive button is pressed. settings idles the main looper after setup
 * so posted set-up work has run. tap resets RateLimiter.lastTriggerTime before each click and
 * idles afterwards so the click's posted work has run.
 */
package app.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import account.AboutActivity;
import account.FragmentHostActivity;
import account.WebViewActivity;
import app.auth.session.SessionManager;
import app.auth.session.UserInfo;
import app.ui.input.RateLimiter;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private FragmentHostActivity settings() {
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private void tap(FragmentHostActivity host, int rowId) {
        RateLimiter.lastTriggerTime = 0;
        host.findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aboutRowOpensAboutAndALinkOpensTheWebPage() {
        FragmentHostActivity host = settings();
        tap(host, com.ai.app.R.id.settings_row_about);
        assertEquals(AboutActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // getNextStartedActivity only records the intent and Robolectric does not launch it, so
        // AboutActivity is built separately.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        RateLimiter.lastTriggerTime = 0;
        about.findViewById(com.ai.app.R.id.privacy_text).performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // WebViewActivity is built from the recorded intent, so it receives the link's extras; it
        // must not finish straight away.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertFalse(web.isFinishing());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        FragmentHostActivity host = settings();
        // A file is created first so an empty folder afterwards proves something was deleted.
        // createNewFile returns false if the file already existed, which would fail the test.
        File cached = new File(host.getCacheDir(), "page.json");
        assertTrue(cached.createNewFile());
        tap(host, com.ai.app.R.id.settings_row_clear_cache);
        // listFiles counts every entry, subfolders included, so the clear must leave nothing
        // behind.
        assertEquals(0, host.getCacheDir().listFiles().length);
    }

    @Test
    public void signOutConfirmEndsTheSession() {
        // A signed-in user is set before the screen opens, so tapping tv_login_status leads to the
        // sign-out dialog.
        SessionManager.INSTANCE.setUserInfo(new UserInfo("t-1", "Ann", "e"));
        FragmentHostActivity host = settings();
        tap(host, com.ai.app.R.id.tv_login_status);
        ((AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's posted work run before the session is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SessionManager.INSTANCE.isSessionValid());
    }
}
