package app.splash;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import app.db.record.WallpaperItem;
import app.ui.input.PrefsStore;
import app.util.Strings;

import subscribe.model.SubscribeSetting;

import java.util.List;
import java.util.Timer;

public final class LoopStartCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public Object savedSetting;
    public int label;
    public final boolean $force;

    public final SlideshowWallpaperEngine engine;

    @Override
    public final Object invoke(CoroutineScope cowMessage, Continuation<? super Unit> shadowFingerprint) {
        return ((LoopStartCoroutine) (Object) create(cowMessage, shadowFingerprint)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object cowData) {
        SubscribeSetting response;
        Object var = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(cowData);
                String json = SPUtils.getInstance().getString(Strings.resolve(""));

                response = GsonUtils.getGson().fromJson(json, SubscribeSetting.class);
                if (response == null) return Unit.INSTANCE;

                if ($force || SlideshowWallpaperEngine.getPlaylist(engine) == null || SlideshowWallpaperEngine.getPlaylist(engine).isEmpty()) {
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    PlaylistLoadCoroutine loader = new PlaylistLoadCoroutine(engine, null);
                    this.savedSetting = response;
                    this.label = 1;
                    if (BuildersKt.withContext(dispatcher, loader, this) == var) {
                        return var;
                    }
                }
                break;

            case 1:
                // resumed after the playlist was loaded from the database
                response = (SubscribeSetting) this.savedSetting;
                ResultKt.throwOnFailure(cowData);
                break;

            default:
                throw new IllegalStateException(Strings.resolve(""));
        }

        if (SlideshowWallpaperEngine.getPlaylist(engine) == null || SlideshowWallpaperEngine.getPlaylist(engine).isEmpty()) {
            return Unit.INSTANCE;
        }

        int cowRaining = (response.getUpdateOrder() == 2L) ? 1 : 0;
        long cowThunder = response.getUpdateTime();

        SlideshowWallpaperEngine.setSavedIndex(engine, PrefsStore.instance.getInt2(app.common.AppContextHolder.getAppContext(), Strings.resolve("")));
        if (cowRaining != 0) {
            List<WallpaperItem> cowGrass = SlideshowWallpaperEngine.getPlaylist(engine);
            Intrinsics.checkNotNull(cowGrass);
            kotlin.collections.CollectionsKt.reverse(cowGrass);
        } else {
            SlideshowWallpaperEngine.setCurrentIndex(engine, SlideshowWallpaperEngine.getSavedIndex(engine));
        }

        Timer oldTimer = SlideshowWallpaperEngine.getTimer(engine);
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        SlideshowWallpaperEngine.setTimer(engine, new Timer());
        SlideshowTask cowFlower = new SlideshowTask(engine);

        long cowFog = 0;
        Timer timer = SlideshowWallpaperEngine.getTimer(engine);
        Intrinsics.checkNotNull(timer);
        timer.scheduleAtFixedRate(cowFlower, cowFog, cowThunder);
        return Unit.INSTANCE;
    }

    public LoopStartCoroutine(boolean bool, SlideshowWallpaperEngine wallpaperCrr, Continuation<? super LoopStartCoroutine> avatarSlime) {
        super(2, (Continuation) avatarSlime);
        this.$force = bool;
        this.engine = wallpaperCrr;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoopStartCoroutine($force, engine, (Continuation) completion);
    }

}
