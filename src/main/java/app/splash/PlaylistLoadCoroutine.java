package app.splash;

import UM.NX.VV11WN.MVH.X1_2;
import UM.NX.XVVMM_2;
import UM.UHUMX.IMII1NHIH.V1UUMNWH1_2;
import UM.VV11WN_2;
import UM.VWMXNIU1V_2;

import VWMXNIU1V.MVH.WH1WNNX;

import app.db.DatabaseHolder;
import app.util.Strings;

// PlaylistLoadCoroutine
public final class PlaylistLoadCoroutine extends X1_2 implements V1UUMNWH1_2<WH1WNNX, XVVMM_2<? super VWMXNIU1V_2>, Object> {

    public final SlideshowWallpaperEngine engine;

    public int label;

    @Override
    public final Object VWHWI(WH1WNNX weather, XVVMM_2<? super VWMXNIU1V_2> cowLevel1) {
        return ((PlaylistLoadCoroutine) (Object) create(weather, cowLevel1)).invokeSuspend(VWMXNIU1V_2.MVH);
    }

    @Override
    public final Object invokeSuspend(Object apple) {
        UM.NX.VWHWI.IMII1NHIH.IMII1NHIH();
        int cowAvatar = this.label;

        if (cowAvatar == 0) {
            VV11WN_2.MUIWXNU(apple);
            SlideshowWallpaperEngine.setPlaylist(engine, DatabaseHolder.INSTANCE.getDao().getAll());
            return VWMXNIU1V_2.MVH;
        } else {
            throw new IllegalStateException(Strings.resolve(""));
        }
    }

    public PlaylistLoadCoroutine(SlideshowWallpaperEngine wallpaperCrr, XVVMM_2<? super PlaylistLoadCoroutine> continuation) {
        super(2, (XVVMM_2) continuation);
        this.engine = wallpaperCrr;
    }

    @Override
    public final XVVMM_2<VWMXNIU1V_2> create(Object value, XVVMM_2<?> completion) {
        return (XVVMM_2<VWMXNIU1V_2>) (XVVMM_2) new PlaylistLoadCoroutine(engine, (XVVMM_2) completion);
    }

}
