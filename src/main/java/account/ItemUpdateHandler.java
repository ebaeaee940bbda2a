package account;

import UM.UHUMX.IMII1NHIH.NUII1_2;
import UM.UHUMX.XVVMM.VV11WN_2;
import UM.VWMXNIU1V_2;

import app.data.model.Chunk;
import app.util.Strings;

public final class ItemUpdateHandler extends VV11WN_2
implements NUII1_2 {
    public final void invoke(Chunk p) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(p, Strings.resolve(""));
        MediaGridFragment.onItemChanged((MediaGridFragment) this.HIHMNW, p);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Chunk) o);
        return VWMXNIU1V_2.MVH;
    }

    public ItemUpdateHandler(Object owner) {
        super(1, owner, MediaGridFragment.class, Strings.resolve(""), Strings.resolve(""), 0);
    }
}
