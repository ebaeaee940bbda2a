/*
 * Converts dp to pixels, caching the display density in a static field on the first call; while it
 * is zero the density is read again.
 */
package app.device;

import android.content.Context;

public class DensityUtils {

    public static float density;

    public static int dpToPx(final Context context, final float dp) {
        if (density == 0) {
            density = context.getResources().getDisplayMetrics().density;
        }
        // Adding 0.5 rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * density + 0.5F);
    }
}
