/*
 * Binds ShareWallpaperFragment.selectItem to a given fragment as a two-argument function, which
 * the grid's IconItemDelegate calls with the clicked position and ShareTarget.
 */
package app.share;

import app.util.Strings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Function reference to {@link ShareWallpaperFragment#selectItem(int, ShareTarget)}. */
public final class SelectItemRef extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public SelectItemRef(Object obj) {
        super(2, obj, ShareWallpaperFragment.class, Strings.decode(""), Strings.decode(""), 0);
    }

    public final void select(int i, ShareTarget shareTarget) {
        ShareWallpaperFragment.selectItemAt((ShareWallpaperFragment) this.receiver, i, shareTarget);
    }

    @Override
    public Object invoke(Object index, Object shareTarget) {
        // The position arrives boxed and is unwrapped through Number before the fragment is
        // called.
        select(((Number) index).intValue(), (ShareTarget) shareTarget);
        return Unit.INSTANCE;
    }
}
