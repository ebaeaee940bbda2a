/*
 * Kotlin zero-argument function singleton that returns a new VipTabAdapter on every invoke; passed
 * to LazyKt.lazy for each fragment's pay type adapter.
 */
package app.ui.gallery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.vip.adapter.VipTabAdapter;

public final class SharedPresenterFactory extends Lambda<VipTabAdapter> implements Function0<VipTabAdapter> {

    public static final SharedPresenterFactory INSTANCE = new SharedPresenterFactory();

    public SharedPresenterFactory() {
        super(0);
    }

    @Override
    public final VipTabAdapter invoke() {
        return new VipTabAdapter();
    }
}
