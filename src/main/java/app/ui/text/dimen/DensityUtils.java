package app.ui.text.dimen;

import android.content.res.Resources;

/** Conversion from density-independent pixels to raw pixels. */
public final class DensityUtils {
    /**
     * @param dp a length in density-independent pixels
     * @return the length in pixels, rounded to the nearest pixel
     */
    public static final int toPx(float dp) {
        return (int) ((dp * Resources.getSystem().getDisplayMetrics().density) + 0.5F);
    }
}
