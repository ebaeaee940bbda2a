package app.image;

import X1.V1UUMNWH1.MVH.MVH.MX.UMM_2;
import X1.V1UUMNWH1.MVH.MVH.MX.VV11WN_2;
import X1.V1UUMNWH1.MVH.MVH.VHIVX.HIHMNW_2;
import X1.V1UUMNWH1.MVH.MVH.VHIVX.HMWH_2;
import X1.V1UUMNWH1.MVH.MVH.VHIVX.VV_2;
import X1.V1UUMNWH1.MVH.MVH.VHIVX.VWHWI_2;
import X1.V1UUMNWH1.MVH.MVH.VHIVX.X1_2;

import android.content.Context;

import java.util.ArrayList;

public class ImageProvider implements VV_2 {

    @Override
    public HIHMNW_2 HIHMNW() {
        return GlideImageLoader.getInstance();
    }

    @Override
    public UMM_2<X1.V1UUMNWH1.MVH.MVH.NX.MVH> HMWH() {
        return new UMM_2<X1.V1UUMNWH1.MVH.MVH.NX.MVH>() {
            @Override
            public void MVH(ArrayList<X1.V1UUMNWH1.MVH.MVH.NX.MVH> arrayList) {
            }

            @Override
            public void onCancel() {
            }
        };
    }

    @Override
    public X1.V1UUMNWH1.MVH.MVH.VHIVX.MUIWXNU IMII1NHIH() {
        return null;
    }

    @Override
    public HMWH_2 MUIWXNU() {
        return null;
    }

    @Override
    public X1.V1UUMNWH1.MVH.MVH.UM.MUIWXNU MVH() {
        return null;
    }

    @Override
    public VWHWI_2 VV() {
        return null;
    }

    @Override
    public X1_2 VV11WN() {
        return null;
    }

    @Override
    public X1.V1UUMNWH1.MVH.MVH.VHIVX.VV11WN_2 VWHWI() {
        return null;
    }

    @Override
    public VV11WN_2 WWMVXVI() {
        return new VV11WN_2() {
            // 按标签类型返回图标资源，未知类型返回 0
            @Override
            public int MVH(Context context, int i) {
                if (i == 1) {
                    return 2131493144;
                } else if (i == 2) {
                    return 2131493143;
                } else if (i == 3) {
                    return 2131493145;
                } else if (i == 6) {
                    return 2131493140;
                } else if (i == 7) {
                    return 2131493147;
                } else if (i != 9) {
                    return 0;
                } else {
                    return 2131493146;
                }
            }
        };
    }

    @Override
    public X1.V1UUMNWH1.MVH.MVH.VHIVX.MVH XVVMM() {
        return null;
    }
}
