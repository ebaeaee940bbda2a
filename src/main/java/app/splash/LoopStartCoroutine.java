/*
 * Starts or restarts the timed wallpaper slideshow as a resumable coroutine state machine. It
 * reads a JSON setting from shared preferences and parses it with Gson into a SubscribeSetting.
 * When forced, or when no playlist is held, it loads the playlist on the IO dispatcher through
 * PlaylistLoadCoroutine. It then restores the saved position, applies the play order and schedules
 * a SlideshowTask on a fresh Timer at the setting's update interval. Every result is written into
 * the engine's shared fields, which the task later reads.
 */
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

    /**
     * Keeps the parsed setting across the suspension in withContext, so state 1 can continue with
     * it.
     */
    public Object savedSetting;
    public int label;
    public final boolean $force;

    public final SlideshowWallpaperEngine engine;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((LoopStartCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SubscribeSetting response;
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

        // Label 0 is the first run and label 1 is the resume after the playlist load; any other
        // value is an invalid resumption.
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                String json = SPUtils.getInstance().getString(Strings.resolve(""));

                response = GsonUtils.getGson().fromJson(json, SubscribeSetting.class);
                // If no setting is stored, or the JSON parses to null, the coroutine ends without
                // touching the timer.
                if (response == null) return Unit.INSTANCE;

                // A forced start always reloads from the database; otherwise an existing non-empty
                // playlist is reused.
                if ($force || SlideshowWallpaperEngine.getPlaylist(engine) == null || SlideshowWallpaperEngine.getPlaylist(engine).isEmpty()) {
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    PlaylistLoadCoroutine loader = new PlaylistLoadCoroutine(engine, null);
                    this.savedSetting = response;
                    this.label = 1;
                    // Label is set before suspending so the resumed call enters case 1; if
                    // withContext completes without suspending, execution falls straight through
                    // to the shared tail.
                    if (BuildersKt.withContext(dispatcher, loader, this) == suspended) {
                        return suspended;
                    }
                }
                break;

            case 1:
                // resumed after the playlist was loaded from the database
                response = (SubscribeSetting) this.savedSetting;
                ResultKt.throwOnFailure(result);
                break;

            default:
                throw new IllegalStateException(Strings.resolve(""));
        }

        if (SlideshowWallpaperEngine.getPlaylist(engine) == null || SlideshowWallpaperEngine.getPlaylist(engine).isEmpty()) {
            return Unit.INSTANCE;
        }

        // Update order 2 means reverse playback: the playlist is reversed in place, so A,B,C
        // becomes C,B,A. Any other order resumes from the saved index instead.
        int reverseOrder = (response.getUpdateOrder() == 2L) ? 1 : 0;
        long interval = response.getUpdateTime();

        SlideshowWallpaperEngine.setSavedIndex(engine, PrefsStore.instance.getInt(app.common.AppContextHolder.getAppContext(), Strings.resolve("")));
        if (reverseOrder != 0) {
            List<WallpaperItem> playlist = SlideshowWallpaperEngine.getPlaylist(engine);
            Intrinsics.checkNotNull(playlist);
            kotlin.collections.CollectionsKt.reverse(playlist);
        } else {
            SlideshowWallpaperEngine.setCurrentIndex(engine, SlideshowWallpaperEngine.getSavedIndex(engine));
        }

        // A cancelled java.util.Timer cannot schedule again, so the old one is stopped and
        // replaced rather than reused.
        Timer oldTimer = SlideshowWallpaperEngine.getTimer(engine);
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        SlideshowWallpaperEngine.setTimer(engine, new Timer());
        SlideshowTask task = new SlideshowTask(engine);

        long delay = 0;
        Timer timer = SlideshowWallpaperEngine.getTimer(engine);
        Intrinsics.checkNotNull(timer);
        // Runs the first slide immediately and then every interval milliseconds; a non-positive
        // update time makes scheduleAtFixedRate throw IllegalArgumentException.
        timer.scheduleAtFixedRate(task, delay, interval);
        return Unit.INSTANCE;
    }

    public LoopStartCoroutine(boolean force, SlideshowWallpaperEngine engine, Continuation<? super LoopStartCoroutine> completion) {
        super(2, (Continuation) completion);
        this.$force = force;
        this.engine = engine;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoopStartCoroutine($force, engine, (Continuation) completion);
    }

}
