package account;

import UM.UHUMX.IMII1NHIH.NUII1_2;
import UM.UHUMX.XVVMM.VV11WN_2;
import UM.VWMXNIU1V_2;

import app.util.Strings;
import app.core.model.ParcelableFlag;

public final class ItemToggleHandler extends VV11WN_2
implements NUII1_2 {
    public final void invoke(ParcelableFlag p) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(p, Strings.resolve(""));
        MediaGridFragment.onItemToggled((MediaGridFragment) this.HIHMNW, p);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ParcelableFlag) o);
        return VWMXNIU1V_2.MVH;
    }

    public ItemToggleHandler(Object owner) {
        super(1, owner, MediaGridFragment.class, Strings.resolve(""), Strings.resolve(""), 0);
    }
}
