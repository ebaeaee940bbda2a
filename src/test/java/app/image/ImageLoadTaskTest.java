/*
 * Loads the first chunk of the first group in UiHelper's current style through ImageLoadTask, then
 * checks that the ImageView ends up with a drawable.
 */
package app.image;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import app.content.chunk.Chunk;
import app.image.task.ImageLoadTask;
import app.ui.input.UiHelper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadTaskTest {

    @Test
    public void theCellPictureIsLoadedIntoTheImageView() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ImageView view = new ImageView(context);
        Chunk chunk = UiHelper.instance.getStyle().getGroups()[0].getChunks().get(0);

        ImageLoadTask task = new ImageLoadTask(view);
        task.startLoad(chunk);
        // get blocks for up to 10 seconds on the background work and throws TimeoutException after
        // that, failing the test.
        task.get(10, TimeUnit.SECONDS);
        // The main looper is idled after the task completes and before the assertion, so any work
        // the task posted to the main thread has run.
        ShadowLooper.idleMainLooper();

        assertNotNull(view.getDrawable());
    }
}
