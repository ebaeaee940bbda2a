/*
 * Kotlin Function0 that returns a new LinearLayout.LayoutParams with WRAP_CONTENT width and height
 * on each invoke; LoadingOverlay wraps the shared instance in LazyKt.lazy, so getWrapLayoutParams,
 * used for the loading text, hands out one object.
 */
package ui.base.overlay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.widget.LinearLayout;

public final class WrapParamsHolder extends Lambda<LinearLayout.LayoutParams> implements Function0<LinearLayout.LayoutParams> {

    @Override
    public final LinearLayout.LayoutParams invoke() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public final static WrapParamsHolder instance = new WrapParamsHolder();

    public WrapParamsHolder() {
        super(0);
    }
}
