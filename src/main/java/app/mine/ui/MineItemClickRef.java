package app.mine.ui;

import kt.Unit;
import kt.jvm.functions.Function2;
import kt.jvm.internal.ArgumentChecks;
import kt.jvm.internal.FunctionReference;

import app.util.Strings;
import app.mine.entity.Item;

public final class MineItemClickRef extends FunctionReference implements Function2 {
    public MineItemClickRef(Object receiver) {
        super(2, receiver, MineFragment.class, Strings.lookup(""), Strings.lookup(""), 0);
    }

    public final void invokeAction(int p1, Item p2) {
        ArgumentChecks.checkNotNullParameter(p2, Strings.lookup(""));
        MineFragment.access$handleItemAction((MineFragment) this.receiver, p1, p2);
    }

    @Override
    public Object invoke(Object position, Object item) {
        this.invokeAction(((Number) position).intValue(), (Item) item);
        return Unit.INSTANCE;
    }
}
