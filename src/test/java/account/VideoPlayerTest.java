/*
 * Launches the video player activity with a Snapshot extra and checks both paths. When a file is
 * given, an ExoPlayer is built on that path at volume 0.6, and the toolbar's audio item toggles
 * the volume between 0 and 0.6. When no file is given, the error layout is shown. soundEnabled is
 * static, so it is reset before each test to keep a toggle from one test out of the next.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import app.config.Snapshot;
import app.config.StringMarker;

import com.ai.R;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    @Before
    public void soundOn() {
        VideoPlayerActivity.soundEnabled = true;
    }

    /**
     * Builds the extra_data intent around a Snapshot whose source carries the file path; with
     * null, the source has no file.
     */
    private static Intent intentFor(String mp4File) {
        Context context = ApplicationProvider.getApplicationContext();
        StringMarker source = new StringMarker();
        source.text = "clip";
        source.mp4File = mp4File;
        Snapshot snapshot = new Snapshot();
        snapshot.title = "clip";
        snapshot.source = source;
        return new Intent(context, VideoPlayerActivity.class).putExtra("extra_data", snapshot);
    }

    @Test
    public void buildsPlayerOnTheFileAndMenuTogglesVolume() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File file = new File(context.getCacheDir(), "clip.mp4");
        // A small file is written so the path exists. Only the media item's URI and the volume are
        // checked, not playback.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {0, 0, 0, 8, 'f', 't', 'y', 'p'});
        }
        try (ActivityScenario<VideoPlayerActivity> scenario = ActivityScenario.launch(intentFor(file.getPath()))) {
            scenario.onActivity(activity -> {
                SimpleExoPlayer player = (SimpleExoPlayer) activity.videoView.getPlayer();
                assertEquals(file.getPath(), player.getCurrentMediaItem().playbackProperties.uri.toString());
                // The volume is 0.6 with sound enabled, and the zero delta demands that exact
                // float.
                assertEquals(0.6F, player.getVolume(), 0F);
                Toolbar toolbar = activity.findViewById(R.id.toolbar);
                // performIdentifierAction returns true when the item was handled. The two calls
                // check muting to 0 and then restoring 0.6.
                assertTrue(toolbar.getMenu().performIdentifierAction(R.id.iAudio, 0));
                assertEquals(0F, player.getVolume(), 0F);
                toolbar.getMenu().performIdentifierAction(R.id.iAudio, 0);
                assertEquals(0.6F, player.getVolume(), 0F);
            });
        }
    }

    @Test
    public void snapshotWithoutFileShowsErrorLayout() {
        try (ActivityScenario<VideoPlayerActivity> scenario = ActivityScenario.launch(intentFor(null))) {
            scenario.onActivity(activity -> assertEquals(View.VISIBLE, activity.errorLayout.getVisibility()));
        }
    }
}
