/*
 * Converts scaled-pixel and density-independent values to raw pixels using the display metrics of
 * the given context.
 */
package app.ui.list;

import app.util.Strings;

import android.content.Context;
import android.util.TypedValue;

public final class DimenUtil {
    /**
     * The sp result also follows the user's font scale: 14 sp at density 2 and font scale 1.0
     * gives 28 px.
     */
    public static final float toSp(Context context, float number) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, Strings.resolve(""));
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, number, context.getResources().getDisplayMetrics());
    }

    public static final float toDp(Context context, float number) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, Strings.resolve(""));
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, number, context.getResources().getDisplayMetrics());
    }
}
