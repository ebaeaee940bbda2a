/*
 * Checks that VipApi.fetchSession sends exactly one request to the BackendRule server. When the
 * reply is unsigned, the call must throw an ApiException rather than mark the session as recently
 * verified.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import app.auth.session.SessionManager;
import app.auth.session.UserInfo;
import app.network.api.ApiException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.backend.BackendRule;

/** VipApi's calls through ApiClient against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VipApiTest {
    @Rule
    public final BackendRule server = new BackendRule();

    @Test
    public void vipStateFetchReachesTheBackendButAnUnsignedReplyGivesNoVip() {
        // A token is set first so the call has a session to verify.
        SessionManager.INSTANCE.setUserInfo(new UserInfo("t-1", "n", "e"));
        try {
            VipApi.INSTANCE.fetchSession();
            fail("an unsigned reply was taken");
        } catch (Exception e) {
            // If anything other than ApiException is thrown, this cast throws ClassCastException
            // from the catch block and fails the test. The expected code is -994.
            assertEquals(-994, ((ApiException) e).getCode());
        }
        assertEquals(1, server.backend.requests().size());
        assertFalse(SessionManager.INSTANCE.isRecentlyVerified());
    }
}
