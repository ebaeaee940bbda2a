/*
 * Runs the sign-in screen end to end. setUp initialises the session layer and installs a package
 * so the installed-app check passes. open launches the screen through its companion starter and
 * rebuilds it from the started intent. One test ticks the privacy box, taps sign-in, completes the
 * login helper with an account and checks the shared SessionManager; the other skips the box and
 * checks that a dialog blocks the attempt.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.test.core.app.ApplicationProvider;

import app.auth.session.SessionManager;
import app.base.common.IdRes;
import app.textlink.BackgroundInitializer;
import core.sdk.user.account.model.UserAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Sign-in on ThirdLoginActivity, behind the privacy box and the installed-app check. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        // The start-up step that ties the session to the account SDK.
        BackgroundInitializer.initialize(app);
        // Installing this package makes the installed-app check pass, so the sign-in tap gets past
        // it.
        PackageInfo chatApp = new PackageInfo();
        chatApp.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(chatApp);
    }

    private ThirdLoginActivity open() {
        Activity host = Robolectric.setupActivity(Activity.class);
        // Starting through the companion checks that it writes the flag under form_flag. The
        // captured intent then creates the real screen, so its extras are the ones a caller would
        // send.
        ThirdLoginActivity.Companion.startActivity(host, "Mine", "flag");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals("flag", started.getStringExtra("form_flag"));
        return Robolectric.buildActivity(ThirdLoginActivity.class, started).setup().get();
    }

    @Test
    public void signInCompletedThroughTheStandInLeavesTheAppSignedIn() {
        ThirdLoginActivity activity = open();
        // The privacy box is ticked first; without it the sign-in tap only shows a dialog, as the
        // next test shows.
        activity.findViewById(IdRes.iv_select_status).performClick();
        activity.findViewById(IdRes.wechat_login).performClick();

        // loginHelper exists only after the sign-in tap. complete hands it an account as a
        // successful login would, and idling runs the resulting session update and finish.
        activity.loginHelper.complete(new UserAccount("u1", "token-1", "Ann", "http://localhost/a.png"));
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        assertTrue(SessionManager.INSTANCE.isSessionValid());
        assertEquals("token-1", SessionManager.INSTANCE.getToken());
        assertEquals("Ann", SessionManager.INSTANCE.getUserInfo().getNickname());
    }

    @Test
    public void uncheckedPrivacyBoxBlocksSignIn() {
        ThirdLoginActivity activity = open();
        activity.findViewById(IdRes.wechat_login).performClick();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A loginHelper that is still null shows the tap never started a login.
        assertNull(activity.loginHelper);
        assertFalse(activity.isFinishing());
        assertFalse(SessionManager.INSTANCE.isSessionValid());
    }
}
