package app.init;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.WakeResultReceiver;
import analytics.receiver.AnalyticsReceiver;
import app.common.AppContextHolder;

/** Start-up and analytics: what the app sets up when it starts, and where its events go. */
@RunWith(RobolectricTestRunner.class)
public class StartupAnalyticsTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void wakeEventReachesTheAnalyticsReceiverWithItsCode() {
        AnalyticsReceiver receiver = (AnalyticsReceiver) AppContextHolder.getResultCallback();

        new WakeResultReceiver().onReceive(context, new Intent().putExtra("wake_type", 2));

        assertEquals(1, receiver.events.size());
        assertEquals(67244405, receiver.events.get(0).code);
    }
}
