/*
 * Runs the live wallpaper engine against a fake surface that paints into an in-memory bitmap, then
 * pushes a solid red picture through the bitmap loader and checks that the slideshow renderer
 * draws it. attach imitates the system's binding step so the engine is told it is not a preview.
 * onCreate and then onSurfaceCreated must run, in that order, before the renderer is read. Loading
 * runs off the main thread, so waitFor alternates main-looper time with real sleeps. Native
 * graphics mode makes Bitmap and Canvas draw real pixels, so getPixel can be checked.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.splash.BitmapLoadCallback;
import app.splash.BitmapLoader;
import app.splash.SlideshowWallpaperEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperServiceTest {

    /** A surface holder whose canvas draws into a bitmap the test can read. */
    static final class BitmapHolder implements SurfaceHolder {
        /**
         * 90 by 160 matches getSurfaceFrame, so the frame covers the whole bitmap and (45, 80) is
         * its centre.
         */
        final Bitmap frame = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        /**
         * An anonymous Surface whose isValid always returns true, so the holder always reports a
         * usable surface.
         */
        final Surface surface = new Surface() {
            @Override public boolean isValid() { return true; }
        };
        /**
         * Counts unlockCanvasAndPost calls. It is volatile so a count written on a drawing thread
         * is seen by the test thread.
         */
        volatile int posted;

        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        /**
         * Every lock returns a new Canvas over the same bitmap, so each draw lands in frame. The
         * dirty rectangle is ignored.
         */
        @Override public Canvas lockCanvas() { return new Canvas(frame); }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { posted++; }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, 90, 160); }
        @Override public Surface getSurface() { return surface; }
    }

    /** What the system does when it binds the engine: gives it its wrapper, which says preview or not. */
    static void attach(WallpaperService.Engine engine, boolean preview) throws Exception {
        // The wrapper class is hidden from the SDK, so it is looked up by name.
        // Unsafe.allocateInstance then creates it without running any constructor, and only
        // mIsPreview is set on it before it is installed as the engine's mIWallpaperEngine.
        Class<?> wrapperClass = Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper");
        Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        f.setAccessible(true);
        Object unsafe = f.get(null);
        Object wrapper = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, wrapperClass);
        ReflectionHelpers.setField(wrapper, "mIsPreview", preview);
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper);
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Waits at most 15 seconds of wall time. Each round advances the main looper's clock by
        // 250 ms, which also fires delayed posts, then sleeps 20 ms so background threads can run;
        // on timeout it returns quietly.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
    }

    @Test
    public void liveEngineDrawsThePictureTheLoaderDelivers() throws Exception {
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        LiveWallpaperService.LiveEngine engine = (LiveWallpaperService.LiveEngine) service.onCreateEngine();
        attach(engine, false);
        BitmapHolder holder = new BitmapHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        // Runs the main-thread work posted by the two callbacks before the renderer field is read.
        ShadowLooper.idleMainLooper();
        SlideshowWallpaperEngine live = (SlideshowWallpaperEngine) engine.renderer;

        // The picture is uniformly red, so any part of it drawn over the frame's centre reads as
        // red however it is scaled.
        File picture = new File(service.getCacheDir(), "picture.png");
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The slideshow timer's load of the next picture.
        BitmapLoader.INSTANCE.loadBitmap(picture.getPath(), new BitmapLoadCallback(live));
        // There are two waits: first for the callback to hand the bitmap to the renderer, then for
        // a frame drawn from it, because drawing can come after delivery.
        waitFor(() -> live.bitmap != null);
        assertNotNull(live.bitmap);
        waitFor(() -> holder.frame.getPixel(45, 80) == Color.RED);

        assertEquals(Color.RED, holder.frame.getPixel(45, 80));
        // A positive count shows the canvas was unlocked and posted, not only drawn into.
        assertTrue(holder.posted > 0);
        // The surface is destroyed before onDestroy, the reverse of set-up, so drawing stops
        // before the engine is torn down.
        engine.onSurfaceDestroyed(holder);
        engine.onDestroy();
    }
}
