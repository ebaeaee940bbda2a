/*
 * Adapts a one-argument function call into a call on MediaGridFragment. The generic invoke casts
 * its argument to ParcelableFlag and returns Unit, and the typed invoke checks the value is not
 * null and passes it, with the bound fragment, to onItemToggled.
 */
package account;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

import app.util.Strings;
import app.core.model.ParcelableFlag;

public final class ItemToggleHandler extends FunctionReferenceImpl
implements Function1 {
    public final void invoke(ParcelableFlag p) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p, Strings.resolve(""));
        // receiver is the owner given to the constructor, so an owner that is not a
        // MediaGridFragment fails this cast.
        MediaGridFragment.onItemToggled((MediaGridFragment) this.receiver, p);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ParcelableFlag) o);
        return Unit.INSTANCE;
    }

    public ItemToggleHandler(Object owner) {
        super(1, owner, MediaGridFragment.class, Strings.resolve(""), Strings.resolve(""), 0);
    }
}
