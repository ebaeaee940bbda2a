/*
 * Checks DownloadHelper against Robolectric's DownloadManager shadow. enqueue must hand the
 * platform a request with the given title and a destination inside getNeptuneDownloadDir. It must
 * also report the new id to each registered observer through onCreate, and cancel must remove the
 * request again.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.plugin.BaseDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {

    @Test
    public void aPluginDownloadGoesToThePluginFolderIsReportedAndCanBeCancelled() {
        Context context = ApplicationProvider.getApplicationContext();
        DownloadHelper helper = new DownloadHelper();
        List<Long> created = new ArrayList<>();
        // The observer is registered before enqueue, so its onCreate call for the new id is
        // captured in created.
        helper.addObserver(new BaseDownloader.Observer() {
            @Override
            public void onCreate(long id) {
                created.add(id);
            }
        });

        // The two trailing booleans are passed as given; this call is expected to target the
        // plugin folder.
        long id = helper.enqueue(context, "http://localhost:8080/plugin.apk", "plugin.apk", "Plugin", true, false);

        ShadowDownloadManager platform = shadowOf((android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        ShadowDownloadManager.ShadowRequest request = shadowOf(platform.getRequest(id));
        assertEquals("Plugin", request.getTitle().toString());
        // Paths are compared as strings, so "plugin.apk" must be joined unchanged under the
        // helper's download directory.
        assertEquals(new File(helper.getNeptuneDownloadDir(context), "plugin.apk").getPath(), request.getDestination().getPath());
        assertEquals(Collections.singletonList(id), created);

        helper.cancel(context, id);
        // No requests left shows that cancel removed the id from the platform's queue.
        assertEquals(0, platform.getRequestCount());
    }
}
