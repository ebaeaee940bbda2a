/*
 * Checks deep-link forwarding under Robolectric. A link with no route makes ForwardActivity finish
 * canceled and start nothing. ForwardActivity.Companion.launch with a target starts MainActivity
 * and the target, and the target keeps its extras.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Deep links: ForwardActivity, DeepLinkRouter and the route table. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void linkWithoutRouteIsCanceled() {
        // The scheme and host match no route, so nothing should open.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("app://unknown/path?id=42"));

        ForwardActivity forward = Robolectric.buildActivity(ForwardActivity.class, view).setup().get();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(forward).getResultCode());
        assertTrue(forward.isFinishing());
        // No activity was started at all.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void routedTargetOpensThroughTheMainScreen() {
        Intent target = new Intent(app, WebViewActivity.class).putExtra("id", "42");

        ForwardActivity.Companion.launch(app, target, -1, true, true);

        // getNextStartedActivity takes the most recently started intent. The target is therefore
        // the last one started, and MainActivity the one started before it.
        Intent last = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), last.getComponent().getClassName());
        // The target's extras arrive unchanged.
        assertEquals("42", last.getStringExtra("id"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
