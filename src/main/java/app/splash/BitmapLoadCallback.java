/*
 * Kotlin-style one-argument function that receives a loaded Bitmap and stores it in the slideshow
 * engine's bitmap field, where the engine's drawing methods pick it up on their next pass.
 */
package app.splash;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.util.Strings;

import android.graphics.Bitmap;

public final class BitmapLoadCallback extends Lambda implements Function1 {
    public final SlideshowWallpaperEngine engine;

    public BitmapLoadCallback(SlideshowWallpaperEngine engine) {
        super(1);
        this.engine = engine;
    }

    public final void onBitmapLoaded(Bitmap resultBitmap) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultBitmap, Strings.resolve(""));
        SlideshowWallpaperEngine.setBitmap(engine, resultBitmap);
    }

    /**
     * Generic entry point used by the loader: it casts the argument to Bitmap and returns Unit as
     * the function result.
     */
    @Override
    public Object invoke(Object bitmap) {
        this.onBitmapLoaded((Bitmap) bitmap);
        return Unit.INSTANCE;
    }
}
