package app.mine.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReference;

import app.util.Strings;
import app.mine.entity.Item;

public final class MineItemLongClickRef extends FunctionReference implements Function2 {
    public MineItemLongClickRef(Object receiver) {
        super(2, receiver, MineFragment.class, Strings.lookup(""), Strings.lookup(""), 0);
    }

    public final void invokeAction(int p1, Item p2) {
        Intrinsics.checkNotNullParameter(p2, Strings.lookup(""));
        MineFragment.access$handleItemAction((MineFragment) this.receiver, p1, p2);
    }

    @Override
    public Object invoke(Object position, Object item) {
        invokeAction(((Number) position).intValue(), (Item) item);
        return Unit.INSTANCE;
    }
}
