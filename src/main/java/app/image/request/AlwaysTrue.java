package app.image.request;

import UM.UHUMX.IMII1NHIH.NUII1_2;
import UM.UHUMX.XVVMM.VH_2;

import app.util.Strings;

public final class AlwaysTrue extends VH_2<Boolean> implements NUII1_2<Object, Boolean> {
    public static final AlwaysTrue INSTANCE = new AlwaysTrue();

    public AlwaysTrue() {
        super(1);
    }

    @Override
    public final Boolean invoke(Object obj) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(obj, Strings.resolve(""));
        return true;
    }
}
