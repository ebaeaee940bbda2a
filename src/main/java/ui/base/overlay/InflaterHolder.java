/*
 * Kotlin Function0 that returns LayoutInflater.from for the Context given at construction, on
 * every invoke; LoadingOverlay passes one to LazyKt.lazy, which calls it at most once.
 */
package ui.base.overlay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.LayoutInflater;

public final class InflaterHolder extends Lambda<LayoutInflater> implements Function0<LayoutInflater> {

    public final Context context;

    @Override
    public final LayoutInflater invoke() {
        return LayoutInflater.from(this.context);
    }

    public InflaterHolder(Context context) {
        super(0);
        this.context = context;
    }
}
