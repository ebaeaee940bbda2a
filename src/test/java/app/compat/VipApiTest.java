package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import app.auth.session.SessionManager;
import app.auth.session.UserInfo;
import app.common.keys.ConfigKeys;
import app.network.api.ApiException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.backend.Backend;

/** VipApi's calls through ApiClient against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VipApiTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        System.setProperty(ConfigKeys.BACKEND_URL_PROPERTY, backend.url());
    }

    @After
    public void stopBackend() {
        System.clearProperty(ConfigKeys.BACKEND_URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void vipStateFetchReachesTheBackendButAnUnsignedReplyGivesNoVip() {
        SessionManager.INSTANCE.setUserInfo(new UserInfo("t-1", "n", "e"));
        try {
            VipApi.INSTANCE.fetchSession();
            fail("an unsigned reply was taken");
        } catch (Exception e) {
            assertEquals(-994, ((ApiException) e).getCode());
        }
        assertEquals(1, backend.requests().size());
        assertFalse(SessionManager.INSTANCE.isRecentlyVerified());
    }
}
