/*
 * Adapts a one-argument function call into a call on MediaGridFragment. The generic invoke casts
 * its argument to Chunk and returns Unit, and the typed invoke checks the value is not null and
 * hands it, with the bound fragment, to onItemChanged.
 */
package account;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

import app.content.chunk.Chunk;
import app.util.Strings;

public final class ItemUpdateHandler extends FunctionReferenceImpl
implements Function1 {
    public final void invoke(Chunk p) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p, Strings.resolve(""));
        // receiver is the owner given to the constructor, so an owner that is not a
        // MediaGridFragment fails this cast.
        MediaGridFragment.onItemChanged((MediaGridFragment) this.receiver, p);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Chunk) o);
        return Unit.INSTANCE;
    }

    public ItemUpdateHandler(Object owner) {
        super(1, owner, MediaGridFragment.class, Strings.resolve(""), Strings.resolve(""), 0);
    }
}
