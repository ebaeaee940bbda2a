/*
 * Runs ApiClient.post and postJson against a BackendRule server and checks each failure path by
 * the code of the ApiException it throws. put builds the callback that writes one value into the
 * request parameters. failureCode calls postJson with that callback and returns the exception's
 * code, failing the test if the call succeeds.
 */
package app.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.test.core.app.ApplicationProvider;

import app.auth.session.SessionManager;
import app.auth.session.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.backend.Backend;
import server.backend.BackendRule;

/** ApiClient's calls against the backend stand-in, and the error paths it checks. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @Rule
    public final BackendRule server = new BackendRule();

    private static Function1<JSONObject, Unit> put(String value) {
        return params -> {
            try {
                params.put("", value);
            } catch (JSONException e) {
                // JSONObject.put declares the checked JSONException, which the Function1 lambda
                // cannot throw, so it is rethrown unchecked.
                throw new IllegalStateException(e);
            }
            return Unit.INSTANCE;
        };
    }

    private int failureCode(String url, String value) {
        try {
            // The identity mapper returns the data unchanged; only the thrown code matters here.
            ApiClient.postJson(url, put(value), data -> data);
        } catch (ApiException e) {
            return e.getCode();
        }
        fail("no ApiException");
        // Never reached, because fail throws, but the method still needs a return to compile.
        return 0;
    }

    @Test
    public void postReachesTheBackendAndReturnsItsData() throws Exception {
        Object data = ApiClient.post(server.backend.url(), put("hello"), reply -> reply);
        // With the identity mapper, data is exactly what the backend returned, which must equal
        // Backend.OK.
        assertEquals(Backend.OK, data);
        assertEquals("hello", server.backend.requests().get(0).getString(""));
    }

    @Test
    public void sessionEndedByTheServerExpiresTheAppSession() {
        SessionManager.INSTANCE.setUserInfo(new UserInfo("t-1", "n", "e"));
        // Ending t-1 on the server makes the next call with that token fail with
        // Backend.SESSION_EXPIRED. ApiClient must then drop the local session too.
        server.backend.endSession("t-1");
        assertEquals(Backend.SESSION_EXPIRED, failureCode(server.backend.url(), SessionManager.INSTANCE.getToken()));
        assertFalse(SessionManager.INSTANCE.isSessionValid());
    }

    @Test
    public void noNetworkFailsBeforeSending() {
        Context context = ApplicationProvider.getApplicationContext();
        // A null active network must make the call fail with -992 before anything is sent, as the
        // empty requests list confirms.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(-992, failureCode(server.backend.url(), "x"));
        assertEquals(0, server.backend.requests().size());
    }

    @Test
    public void errorStatusIsReported() {
        // Appending missing/ gives a path expected to answer with an error status, reported as
        // -993.
        assertEquals(-993, failureCode(server.backend.url() + "missing/", "x"));
    }

    @Test
    public void replyThatIsNotJsonIsReported() {
        // The order/ path is expected to answer with a body that is not JSON, reported as -995.
        assertEquals(-995, failureCode(server.backend.url() + "order/", "x"));
    }

    @Test
    public void unreachableServerIsReported() {
        String url = server.backend.url();
        // The URL is read before stop, so the call targets an address where nothing listens any
        // more.
        server.backend.stop();
        assertEquals(-996, failureCode(url, "x"));
    }
}
