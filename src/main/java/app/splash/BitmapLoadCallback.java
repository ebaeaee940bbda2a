package app.splash;

import UM.UHUMX.IMII1NHIH.NUII1_2;
import UM.UHUMX.XVVMM.VH_2;
import UM.VWMXNIU1V_2;

import app.util.Strings;

import android.graphics.Bitmap;

public final class BitmapLoadCallback extends VH_2 implements NUII1_2 {
    public final SlideshowWallpaperEngine engine;

    public BitmapLoadCallback(SlideshowWallpaperEngine wallpaperCrr) {
        super(1);
        this.engine = wallpaperCrr;
    }

    public final void onBitmapLoaded(Bitmap resultBitmap) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(resultBitmap, Strings.resolve(""));
        SlideshowWallpaperEngine.setBitmap(engine, resultBitmap);
    }

    @Override
    public Object invoke(Object cowRaining) {
        this.onBitmapLoaded((Bitmap) cowRaining);
        return VWMXNIU1V_2.MVH;
    }
}
