/*
 * Tests two capture screens that write a picture file and return its path as their result.
 * ShareWallpaperActivity draws its image view into a JPEG, and BuildSharePictureActivity composes
 * a picture from a source file. Each test starts the screen, runs it until it finishes, then
 * decodes the written file and samples one pixel's colour. Native graphics mode makes bitmaps hold
 * real pixels for compress, decode and getPixel, and pictureFile is static so
 * ShareWallpaperSheetTest can reuse it.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.BuildSharePictureActivity;
import account.ShareWallpaperActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import app.util.Strings;
import app.util.ViewIds;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The share sheet's jobs: the wallpaper capture, the share intents and the gallery copy. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareSheetTest {

    // The intent and extra keys are hidden strings, used here as the code resolves them.
    private final String hiddenKey = Strings.resolve("");
    private final Context context = ApplicationProvider.getApplicationContext();

    static void runUntilFinishing(Activity activity) throws InterruptedException {
        // Each round idles the main looper, then sleeps 25 ms, for up to 400 rounds (about 10
        // seconds), so background writes finish and their callbacks run. The assertion fails if
        // the activity never finished.
        for (int i = 0; i < 400 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(activity.isFinishing());
    }

    static File pictureFile(Context context, String name, int color) throws Exception {
        // A 40 by 40 bitmap filled with one colour, so any pixel of a picture made from it should
        // carry that colour.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the colour is stored exactly; the quality value 100 has no
            // effect for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void wallpaperScreenCapturesItsViewIntoAJpegAndReturnsThePath() throws Exception {
        File out = new File(context.getCacheDir(), "wallpaper.jpg");
        // createIntent needs a launching activity, so a plain Activity is set up for it. The out
        // path is where the JPEG must be written.
        Intent intent = ShareWallpaperActivity.Companion.createIntent(
                Robolectric.setupActivity(Activity.class), new app.core.model.Tagged(), false, out.getPath());
        ActivityController<ShareWallpaperActivity> controller =
                Robolectric.buildActivity(ShareWallpaperActivity.class, intent).setup();
        ShareWallpaperActivity activity = controller.get();
        ((ImageView) activity.findViewById(ViewIds.imageView)).setImageDrawable(new android.graphics.drawable.ColorDrawable(Color.RED));
        WallpaperFragment fragment = (WallpaperFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.google.android.material.R.id.container);

        fragment.buildPicture(); // as the picture's load listener does
        runUntilFinishing(activity);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result extra is read under the resolved hidden key, the same key the screen writes.
        assertEquals(out.getPath(), shadowOf(activity).getResultIntent().getStringExtra(hiddenKey));
        byte[] bytes = java.nio.file.Files.readAllBytes(out.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertNotNull(saved);
        // JPEG is lossy, so the centre pixel is checked within a tolerance: red above 240, green
        // and blue below 16.
        int pixel = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16);
    }

    @Test
    public void sharePictureScreenComposesTheBlurredPictureAndReturnsItsPath() throws Exception {
        File picture = pictureFile(context, "picture.png", Color.GREEN);
        File out = new File(context.getCacheDir(), "share_picture.jpg");
        // The extras name the source picture and the output path under these literal keys.
        Intent intent = new Intent(context, BuildSharePictureActivity.class)
                .putExtra("intentKeyUrl", picture.getPath())
                .putExtra("intentKeyOutFilePath", out.getPath());
        BuildSharePictureActivity activity = Robolectric.buildActivity(BuildSharePictureActivity.class, intent).setup().get();

        runUntilFinishing(activity);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(out.getPath(), shadowOf(activity).getResultIntent().getStringExtra("intentKeyOutFilePath"));
        byte[] bytes = java.nio.file.Files.readAllBytes(out.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        int pixel = saved.getPixel(1, 1); // the blurred background shows at the corner
        // The green source must survive the blur at the corner within JPEG tolerance: green above
        // 200, red and blue below 40.
        assertTrue(Color.green(pixel) > 200 && Color.red(pixel) < 40 && Color.blue(pixel) < 40);
    }
}
