/*
 * Shows that a loop-status update on the slideshow engine cancels its timer. A cancelled
 * java.util.Timer throws IllegalStateException on schedule, which is what the test relies on. The
 * engine gets the wallpaper test's bitmap-backed holder and a timer assigned straight to its
 * field.
 */
package account;

import static org.junit.Assert.assertThrows;

import app.splash.SlideshowWallpaperEngine;

import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import subscribe.model.StubChecker;

@RunWith(RobolectricTestRunner.class)
public class SlideshowStatusTest {

    @Test
    public void aStatusEventStopsTheRunningTimerAndTheEngineGoesOn() {
        SlideshowWallpaperEngine engine = new SlideshowWallpaperEngine(new LiveWallpaperServiceTest.BitmapHolder());
        Timer timer = new Timer();
        engine.timer = timer;

        engine.updateLoopStatus(new StubChecker(true));
        // Idling runs any main-thread work the update posts before the timer is probed.
        ShadowLooper.idleMainLooper();

        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1000));
    }
}
