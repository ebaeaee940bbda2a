/*
 * Checks that the web order page builds its URL from the backend address set as a system property.
 * It starts the activity and reads the last URL its web view loaded.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import app.common.keys.ConfigKeys;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web order page opens the server's order page in its web view. */
@RunWith(RobolectricTestRunner.class)
public class VipOrderWebTest {

    @After
    public void clearBackend() {
        // The property is process-wide, so it is cleared after each test to keep this address out
        // of later tests that read ConfigKeys.BACKEND_URL_PROPERTY.
        System.clearProperty(ConfigKeys.BACKEND_URL_PROPERTY);
    }

    @Test
    public void orderPageLoadsTheServersOrderPage() {
        System.setProperty(ConfigKeys.BACKEND_URL_PROPERTY, "http://localhost:9/");
        VipOrderWebActivity activity = Robolectric.buildActivity(VipOrderWebActivity.class).setup().get();
        assertEquals("http://localhost:9/order", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
