/*
 * Tests account deletion end to end. setUp stores a signed-in account. confirmDeletion opens
 * WithdrawAccountActivity, clicks through its confirm dialog and polls until the server's answer
 * settles the screen. Each test then checks whether the session and the stored account survived.
 * The account must be saved before the activity is built, since the success test expects its token
 * in the first recorded request.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.auth.session.SessionManager;
import app.base.common.IdRes;
import app.textlink.BackgroundInitializer;
import core.sdk.user.account.model.UserAccount;
import core.sdk.user.account.store.AccountStore;
import server.backend.BackendRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Account deletion on WithdrawAccountActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawAccountTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    @Rule
    public final BackendRule server = new BackendRule();

    @Before
    public void setUp() throws Exception {
        // Initialization runs first in setUp, before the account is saved and before any activity
        // starts.
        BackgroundInitializer.initialize(app);
        // The token "token-1" is what the success test expects the server to receive and what the
        // refusal test ends on the server.
        AccountStore.saveAccount(app, new UserAccount("u1", "token-1", "Ann", null));
    }

    /** Confirms the deletion in the dialog and waits for the server's answer. */
    private WithdrawAccountActivity confirmDeletion() throws InterruptedException {
        WithdrawAccountActivity activity = Robolectric.buildActivity(WithdrawAccountActivity.class).setup().get();
        activity.findViewById(IdRes.tvConfirmWithdrawAccount).performClick();
        // Idling lets the confirm dialog fragment attach, so its view exists before tv_confirm is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        activity.confirmDialog.getView().findViewById(R.id.tv_confirm).performClick();
        // Waits at most 10 seconds, polling every 20 ms. The loop stops when the activity finishes
        // (the success path) or the dialog is removed (the refusal path), whichever comes first,
        // and returns even on timeout.
        long end = System.currentTimeMillis() + 10_000;
        while (!activity.isFinishing() && activity.confirmDialog.isAdded() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void deletingTheAccountSignsOut() throws Exception {
        assertTrue(SessionManager.INSTANCE.isSessionValid());

        WithdrawAccountActivity activity = confirmDeletion();

        assertTrue(activity.isFinishing());
        assertEquals("token-1", server.backend.requests().get(0).getString("token"));
        // Success must clear both the stored account and the in-memory session.
        assertNull(AccountStore.getAccount(app));
        assertFalse(SessionManager.INSTANCE.isSessionValid());
    }

    @Test
    public void refusedDeletionKeepsTheAccount() throws Exception {
        // Ending token-1 on the server first makes the deletion call fail. The activity must then
        // stay open with the dialog gone and the local session intact.
        server.backend.endSession("token-1");

        WithdrawAccountActivity activity = confirmDeletion();

        assertFalse(activity.isFinishing());
        assertFalse(activity.confirmDialog.isAdded());
        assertTrue(SessionManager.INSTANCE.isSessionValid());
    }
}
