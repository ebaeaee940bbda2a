/*
 * Offers shared UI helpers through one instance. It converts dp to pixels and lazily builds a
 * cached ColorScheme from resource colors and a cached DefaultStyle. Both caches are static, so
 * they are built once and shared by every caller.
 */
package app.ui.input;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.util.Strings;
import app.theme.style.ColorScheme;
import app.theme.style.Style;
import app.theme.style.impl.DefaultStyle;

public final class UiHelper {
    public static final UiHelper INSTANCE;
    /**
     * Refers to the same object as INSTANCE.
     */
    public static final UiHelper instance;
    public static ColorScheme colorScheme;
    public static Style styleCache;

    static {
        INSTANCE = new UiHelper();
        instance = INSTANCE;
    }

    public final int dpToPx(final Context context, final float n) {
        Intrinsics.checkNotNullParameter(context, Strings.decode(""));
        // Adding 0.5 before truncating rounds half up for positive values. Example: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
        return (int)(n * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public final ColorScheme getColorScheme(final Context context) {
        Intrinsics.checkNotNullParameter(context, Strings.decode(""));
        if (UiHelper.colorScheme == null) {
            // Built from the first caller's context only; later calls return this cached scheme
            // whatever context they pass.
            UiHelper.colorScheme = new ColorScheme(context.getResources().getColor(android.R.color.white), context.getResources().getColor(2131099864), context.getResources().getColor(2131099864), context.getResources().getColor(2131099862), context.getResources().getColor(2131099863), context.getResources().getColor(2131099864));
        }
        final ColorScheme colorScheme = UiHelper.colorScheme;
        Intrinsics.checkNotNull(colorScheme);
        return colorScheme;
    }

    public final Style getStyle() {
        if (UiHelper.styleCache == null) {
            // One DefaultStyle is created on first call and shared afterwards.
            UiHelper.styleCache = new DefaultStyle();
        }
        final Style styleCache = UiHelper.styleCache;
        Intrinsics.checkNotNull(styleCache);
        return styleCache;
    }
}
