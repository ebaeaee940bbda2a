/*
 * Timer task that moves the slideshow on by one wallpaper per tick. It takes the playlist item at
 * the engine's current index and starts loading its image with a BitmapLoadCallback, which stores
 * the result in the engine. It then moves the index forward.
 */
package app.splash;

import kotlin.jvm.internal.Intrinsics;

import app.db.record.WallpaperItem;
import app.device.DeviceInfo;

import java.util.List;
import java.util.TimerTask;

public final class SlideshowTask extends TimerTask {
    public final SlideshowWallpaperEngine engine;

    public SlideshowTask(SlideshowWallpaperEngine slideshowWallpaperEngine) {
        this.engine = slideshowWallpaperEngine;
    }

    @Override
    public void run() {
        // Ticks while the screen is off or the device is locked do nothing, so the index does not
        // advance unseen.
        if (DeviceInfo.isScreenOn(app.common.AppContextHolder.getAppContext()) && DeviceInfo.isUnlocked(app.common.AppContextHolder.getAppContext())) {
            // Wraps to the start after the last item; for example, index 3 on a 3-item list
            // becomes 0.
            if (SlideshowWallpaperEngine.getCurrentIndex(engine) >= SlideshowWallpaperEngine.getPlaylist(engine).size()) {
                SlideshowWallpaperEngine.setCurrentIndex(engine, 0);
            }

            List<WallpaperItem> playlist = SlideshowWallpaperEngine.getPlaylist(engine);

            Intrinsics.checkNotNull(playlist);
            String path = playlist.get(SlideshowWallpaperEngine.getCurrentIndex(engine)).getPath();
            kotlin.jvm.functions.Function1 callback = new BitmapLoadCallback(this.engine);

            BitmapLoader.INSTANCE.loadBitmap(path, callback);
            SlideshowWallpaperEngine.setCurrentIndex(engine, SlideshowWallpaperEngine.getCurrentIndex(engine) + 1);
        }
    }
}
