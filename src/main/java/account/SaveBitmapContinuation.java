package account;

import UM.NX.VV11WN.MVH.HIHMNW_2;
import UM.NX.VV11WN.MVH.X1_2;
import UM.NX.VWHWI.IMII1NHIH;
import UM.NX.XVVMM_2;
import UM.UHUMX.IMII1NHIH.V1UUMNWH1_2;
import UM.UHUMX.XVVMM.NUII1_2;
import UM.UHUMX.XVVMM.WW_2;
import UM.VV11WN_2;
import UM.VWMXNIU1V_2;

import VWMXNIU1V.MVH.WH1WNNX;

import app.util.Strings;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

@HIHMNW_2(c = "com.ai.share.BuildShareWallpaperActivity$callbackResult$1$1", f = "BuildShareWallpaperActivity.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapContinuation extends X1_2 implements V1UUMNWH1_2<WH1WNNX, XVVMM_2<? super VWMXNIU1V_2>, Object> {

    public SaveBitmapContinuation(ShareWallpaperActivity outerInstance, WW_2 ref$BooleanRef, Bitmap bitmap, XVVMM_2<? super SaveBitmapContinuation> completion) {
        super(2, (XVVMM_2) completion);
        this.shareActivity = outerInstance;
        this.resultRef = ref$BooleanRef;
        this.wallpaper = bitmap;
    }

    @Override
    public final Object VWHWI(WH1WNNX receiver, XVVMM_2<? super VWMXNIU1V_2> completion) {
        return ((SaveBitmapContinuation) (Object) create(receiver, completion)).invokeSuspend(VWMXNIU1V_2.MVH);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final XVVMM_2<VWMXNIU1V_2> create(Object o, XVVMM_2<?> completion) {
        XVVMM_2<VWMXNIU1V_2> cast = (XVVMM_2<VWMXNIU1V_2>) (XVVMM_2) new SaveBitmapContinuation(shareActivity, resultRef, wallpaper, (XVVMM_2) completion);
        return cast;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            IMII1NHIH.IMII1NHIH();
            if (label != 0) {
                throw new IllegalStateException(Strings.resolve(""));
            }

            VV11WN_2.MUIWXNU(result);

            File file = ShareWallpaperActivity.access$getOutputFile$p(shareActivity);
            if (file == null) {
                NUII1_2.NX(Strings.resolve(""));
                throw null;
            }

            FileOutputStream out = new FileOutputStream(file);
            Bitmap bitmap = wallpaper;
            // compress is false if wallpaper == null
            boolean compress = bitmap == null ? false : bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            resultRef.HMWH = compress;
            out.flush();
            out.close();
            return VWMXNIU1V_2.MVH;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final WW_2 resultRef;
    public final Bitmap wallpaper;
    public final ShareWallpaperActivity shareActivity;
    public int label;
}
