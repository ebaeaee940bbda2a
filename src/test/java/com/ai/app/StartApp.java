/*
 * Runs the whole app as one JUnit test. A backend is started first and its URL is put in a system
 * property before any activity is built. AppLauncher then walks from the launcher to MainActivity.
 * Its decor view is sized to 1080 by 1920 and drawn with native graphics into a PNG, and the path
 * is printed.
 */
package com.ai.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import account.MainActivity;
import app.common.keys.ConfigKeys;
import server.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the backend stand-in, runs the app from its launcher activity
 * until MainActivity shows, prints the activities it passed through and writes
 * target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(0);
        System.setProperty(ConfigKeys.BACKEND_URL_PROPERTY, backend.url());
        System.out.println("backend stand-in at " + backend.url());
        AppLauncher launcher = new AppLauncher();
        Activity main = launcher.launchUntil(MainActivity.class);
        for (Activity activity : launcher.passed) {
            System.out.println("started " + activity.getClass().getName());
        }
        View root = main.getWindow().getDecorView();
        // Measuring and laying out at exactly the bitmap's 1080 by 1920 sizes the views to the
        // image before draw. These numbers must match createBitmap, or the picture is cropped or
        // padded.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory. The target folder must already
        // exist, or FileOutputStream throws.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("main screen: " + png.getAbsolutePath());
        // The backend is stopped only when every step above succeeds. Otherwise it keeps running
        // and the property stays set.
        backend.stop();
    }
}
