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
        if (DeviceInfo.isScreenOn(app.common.AppContextHolder.getAppContext()) && DeviceInfo.isUnlocked(app.common.AppContextHolder.getAppContext())) {
            if (SlideshowWallpaperEngine.getCurrentIndex(engine) >= SlideshowWallpaperEngine.getPlaylist(engine).size()) {
                SlideshowWallpaperEngine.setCurrentIndex(engine, 0);
            }

            List<WallpaperItem> cowParty = SlideshowWallpaperEngine.getPlaylist(engine);

            Intrinsics.checkNotNull(cowParty);
            String bitmapDescription = cowParty.get(SlideshowWallpaperEngine.getCurrentIndex(engine)).getPath();
            kotlin.jvm.functions.Function1 callback = new BitmapLoadCallback(this.engine);

            BitmapLoader.INSTANCE.loadBitmap(bitmapDescription, callback);
            SlideshowWallpaperEngine.setCurrentIndex(engine, SlideshowWallpaperEngine.getCurrentIndex(engine) + 1);
        }
    }
}
