package app.splash;

import UM.NX.VV11WN.MVH.X1_2;
import UM.NX.XVVMM_2;
import UM.UHUMX.IMII1NHIH.V1UUMNWH1_2;
import UM.UHUMX.XVVMM.NUII1_2;
import UM.VV11WN_2;
import UM.VWMXNIU1V_2;

import VWMXNIU1V.MVH.NVU;
import VWMXNIU1V.MVH.UWXI;
import VWMXNIU1V.MVH.VWHWI_2;
import VWMXNIU1V.MVH.WH1WNNX;

import X1.HIHMNW.MVH.MVH.VV_2;

import app.db.Record.WallpaperItem;
import app.ui.input.PrefsStore;
import app.util.Strings;

import subscribe.model.SubscribeSetting;

import java.util.List;
import java.util.Timer;

public final class LoopStartCoroutine extends X1_2 implements V1UUMNWH1_2<WH1WNNX, XVVMM_2<? super VWMXNIU1V_2>, Object> {

    public Object savedSetting;
    public int label;
    public final boolean $force;

    public final SlideshowWallpaperEngine engine;

    @Override
    public final Object VWHWI(WH1WNNX cowMessage, XVVMM_2<? super VWMXNIU1V_2> shadowFingerprint) {
        return ((LoopStartCoroutine) (Object) create(cowMessage, shadowFingerprint)).invokeSuspend(VWMXNIU1V_2.MVH);
    }

    @Override
    public final Object invokeSuspend(Object cowData) {
        SubscribeSetting response;
        Object var = UM.NX.VWHWI.IMII1NHIH.IMII1NHIH();

        switch (this.label) {
            case 0:
                VV11WN_2.MUIWXNU(cowData);
                String json = VV_2.MVH().XVVMM(Strings.resolve(""));

                response = X1.HIHMNW.MVH.MVH.XVVMM_2.MUIWXNU().fromJson(json, SubscribeSetting.class);
                if (response == null) return VWMXNIU1V_2.MVH;

                if ($force || SlideshowWallpaperEngine.getPlaylist(engine) == null || SlideshowWallpaperEngine.getPlaylist(engine).isEmpty()) {
                    UWXI dispatcher = NVU.MUIWXNU();
                    PlaylistLoadCoroutine loader = new PlaylistLoadCoroutine(engine, null);
                    this.savedSetting = response;
                    this.label = 1;
                    if (VWHWI_2.IMII1NHIH(dispatcher, loader, this) == var) {
                        return var;
                    }
                }
                break;

            case 1:
                // resumed after the playlist was loaded from the database
                response = (SubscribeSetting) this.savedSetting;
                VV11WN_2.MUIWXNU(cowData);
                break;

            default:
                throw new IllegalStateException(Strings.resolve(""));
        }

        if (SlideshowWallpaperEngine.getPlaylist(engine) == null || SlideshowWallpaperEngine.getPlaylist(engine).isEmpty()) {
            return VWMXNIU1V_2.MVH;
        }

        int cowRaining = (response.getUpdateOrder() == 2L) ? 1 : 0;
        long cowThunder = response.getUpdateTime();

        SlideshowWallpaperEngine.setSavedIndex(engine, PrefsStore.INSTANCE.getInt(MXWVIV.HXHVW.MVH.MUIWXNU.getContext(), Strings.resolve("")));
        if (cowRaining != 0) {
            List<WallpaperItem> cowGrass = SlideshowWallpaperEngine.getPlaylist(engine);
            NUII1_2.IMII1NHIH(cowGrass);
            UM.HHI.X1_2.IMII1NHIH(cowGrass);
        } else {
            SlideshowWallpaperEngine.setCurrentIndex(engine, SlideshowWallpaperEngine.getSavedIndex(engine));
        }

        SlideshowWallpaperEngine.setTimer(engine, new Timer());
        SlideshowTask cowFlower = new SlideshowTask(engine);

        long cowFog = 0;
        Timer timer = SlideshowWallpaperEngine.getTimer(engine);
        NUII1_2.IMII1NHIH(timer);
        timer.scheduleAtFixedRate(cowFlower, cowFog, cowThunder);
        return VWMXNIU1V_2.MVH;
    }

    public LoopStartCoroutine(boolean bool, SlideshowWallpaperEngine wallpaperCrr, XVVMM_2<? super LoopStartCoroutine> avatarSlime) {
        super(2, (XVVMM_2) avatarSlime);
        this.$force = bool;
        this.engine = wallpaperCrr;
    }

    @Override
    public final XVVMM_2<VWMXNIU1V_2> create(Object value, XVVMM_2<?> completion) {
        return (XVVMM_2<VWMXNIU1V_2>) (XVVMM_2) new LoopStartCoroutine($force, engine, (XVVMM_2) completion);
    }

}
