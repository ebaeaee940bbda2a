/*
 * Checks two start-up paths. First, a wake broadcast must become exactly one event with code
 * 67244405 on the AnalyticsReceiver held by AppContextHolder. Second, AppSdkInitializer must start
 * tracking created activities only once the privacy agreement is recorded.
 */
package app.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.PushActivity;
import account.WakeResultReceiver;
import app.compat.ActivityTracker;
import privacy.manager.core.PrivacyManager;
import analytics.receiver.AnalyticsReceiver;
import app.common.AppContextHolder;

/** Start-up and analytics: what the app sets up when it starts, and where its events go. */
@RunWith(RobolectricTestRunner.class)
public class StartupAnalyticsTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void wakeEventReachesTheAnalyticsReceiverWithItsCode() {
        // The cast expects the app's start-up to have registered an AnalyticsReceiver as the
        // result callback; its events list is read afterwards.
        AnalyticsReceiver receiver = (AnalyticsReceiver) AppContextHolder.getResultCallback();

        // wake_type 2 is passed as given; only the code of the resulting event is checked.
        new WakeResultReceiver().onReceive(context, new Intent().putExtra("wake_type", 2));

        assertEquals(1, receiver.events.size());
        assertEquals(67244405, receiver.events.get(0).code);
    }

    @Test
    public void startRunsTheChainAndThePrivacyGateHoldsTheRestUntilAgreed() {
        Application app = ApplicationProvider.getApplicationContext();
        // Before agreement and initialization, a newly created PushActivity must not appear in
        // ActivityTracker.activities.
        assertFalse(ActivityTracker.activities.contains(Robolectric.buildActivity(PushActivity.class).create().get()));

        // The agreement is set before initialize, so the privacy gate lets the rest of the chain
        // run.
        PrivacyManager.setAgreed(app, true);
        new AppSdkInitializer().initialize(app);

        // A fresh PushActivity is built after initialization; its presence shows the tracker now
        // records created activities.
        assertTrue(ActivityTracker.activities.contains(Robolectric.buildActivity(PushActivity.class).create().get()));
    }
}
