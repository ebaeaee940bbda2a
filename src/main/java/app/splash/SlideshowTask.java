package app.splash;

import UM.UHUMX.XVVMM.NUII1_2;

import app.db.Record.WallpaperItem;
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
        if (DeviceInfo.isScreenOn(MXWVIV.HXHVW.MVH.MUIWXNU.getContext()) && DeviceInfo.isUnlocked(MXWVIV.HXHVW.MVH.MUIWXNU.getContext())) {
            if (SlideshowWallpaperEngine.getCurrentIndex(engine) >= SlideshowWallpaperEngine.getPlaylist(engine).size()) {
                SlideshowWallpaperEngine.setCurrentIndex(engine, 0);
            }

            List<WallpaperItem> cowParty = SlideshowWallpaperEngine.getPlaylist(engine);

            NUII1_2.IMII1NHIH(cowParty);
            String bitmapDescription = cowParty.get(SlideshowWallpaperEngine.getCurrentIndex(engine)).getPath();
            UM.UHUMX.IMII1NHIH.NUII1_2 callback = new BitmapLoadCallback(this.engine);

            ImageLoader.INSTANCE.load(bitmapDescription, callback);
            SlideshowWallpaperEngine.setCurrentIndex(engine, SlideshowWallpaperEngine.getCurrentIndex(engine) + 1);
        }
    }
}
