/*
 * Coroutine body, run on the IO dispatcher by LoopStartCoroutine, that reads every wallpaper
 * record from the database DAO and stores the list as the engine's playlist. It never suspends, so
 * it finishes in one invokeSuspend call with label 0.
 */
package app.splash;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import app.db.DatabaseHolder;
import app.util.Strings;

public final class PlaylistLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final SlideshowWallpaperEngine engine;

    public int label;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((PlaylistLoadCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = this.label;

        if (state == 0) {
            ResultKt.throwOnFailure(result);
            // The DAO list replaces any playlist held before, so the caller's order reversal and
            // index logic work on this fresh list.
            SlideshowWallpaperEngine.setPlaylist(engine, DatabaseHolder.INSTANCE.getDao().getAll());
            return Unit.INSTANCE;
        } else {
            throw new IllegalStateException(Strings.resolve(""));
        }
    }

    public PlaylistLoadCoroutine(SlideshowWallpaperEngine engine, Continuation<? super PlaylistLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.engine = engine;
    }

    /**
     * Builds a fresh instance for each launch, so label starts at 0.
     */
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PlaylistLoadCoroutine(engine, (Continuation) completion);
    }

}
