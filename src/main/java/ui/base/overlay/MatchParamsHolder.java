/*
 * Kotlin Function0 that returns a new LinearLayout.LayoutParams with MATCH_PARENT width and height
 * on each invoke; LoadingOverlay wraps the shared instance in LazyKt.lazy, so getFullLayoutParams
 * hands out one such object.
 */
package ui.base.overlay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.widget.LinearLayout;

public final class MatchParamsHolder extends Lambda<LinearLayout.LayoutParams> implements Function0<LinearLayout.LayoutParams> {

    @Override
    public final LinearLayout.LayoutParams invoke() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    public final static MatchParamsHolder instance = new MatchParamsHolder();

    public MatchParamsHolder() {
        super(0);
    }
}
