/*
 * Live wallpaper renderer that shows one full-screen bitmap at a time and swaps it on a timed
 * slideshow. On surface creation it registers for EventBus status events and starts the loop
 * coroutine. The loop, its timer task and the bitmap callback all read and write this engine's
 * playlist, index, timer and bitmap through the static accessors at the end. On release it stops
 * the coroutine scope and timer, saves the position and unregisters from EventBus.
 */
package app.splash;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;

import app.db.record.WallpaperItem;
import app.ui.input.PrefsStore;
import app.render.surface.SurfaceRenderer;
import app.util.Strings;

import subscribe.model.StubChecker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.ThreadMode;

public final class SlideshowWallpaperEngine extends SurfaceRenderer {

    public final Paint paint = new Paint();
    public final Rect srcRect = new Rect();
    public final Rect dstRect = new Rect();

    /**
     * Main-thread scope that owns the loop coroutines; it is cancelled in onRelease.
     */
    public CoroutineScope scope = CoroutineScopeKt.MainScope();
    public Timer timer;

    /**
     * Index of the next playlist item to load; SlideshowTask wraps it to 0 past the end.
     */
    public int currentIndex;
    public List<WallpaperItem> playlist;
    public Bitmap bitmap;
    /**
     * Position read back from preferences at loop start and copied into currentIndex for normal
     * order.
     */
    public int savedIndex;

    public SlideshowWallpaperEngine(SurfaceHolder surfaceHolder) {
        super(surfaceHolder);
        Intrinsics.checkNotNullParameter(surfaceHolder, Strings.resolve(""));
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, Strings.resolve(""));
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        // Mask 1 marks force as omitted, so this is a non-forced start that reuses any existing
        // playlist.
        startLoop$default(this, false, 1, null);
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, Strings.resolve(""));
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, Strings.resolve(""));
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Cancelling the scope abandons any loop start still waiting on the database load.
        CoroutineScopeKt.cancel(scope, null);
        if (timer != null) {
            timer.cancel();
        }

        // Persists the index of the next item to show, since SlideshowTask has already advanced
        // past the displayed one.
        PrefsStore.instance.putInt(app.common.AppContextHolder.getAppContext(), Strings.resolve(""), currentIndex);

        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    public final void startLoop(boolean force) {
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LoopStartCoroutine(force, this, null));
    }

    @Override
    public long getFrameDelay() {
        // One minute in milliseconds, reported as the frame delay; slide changes themselves come
        // from the timer interval.
        return 60000L;
    }

    /**
     * Called on the main thread for each posted StubChecker. Any running slideshow stops, and only
     * an available status restarts it with a forced playlist reload, so an unavailable status
     * leaves the last bitmap showing.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateLoopStatus(StubChecker status) {
        Intrinsics.checkNotNullParameter(status, Strings.resolve(""));

        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }

        if (status.isAvailable()) {
            startLoop(true);
        }
    }

    @Override
    public void renderFrame() {
        Surface surface = getSurfaceHolder().getSurface();
        Object result = null;
        if ((surface == null) || !surface.isValid()) {
            return;
        }

        try {
            Result.Companion companion = Result.Companion;
            Canvas canvas = getSurfaceHolder().lockCanvas();
            if (canvas != null) {
                // The destination is the whole canvas and the source is the whole bitmap, so the
                // image is stretched to fit without keeping its aspect ratio. With no bitmap yet,
                // the canvas is posted unchanged.
                dstRect.set(0, 0, canvas.getWidth(), canvas.getHeight());
                if (bitmap != null) {
                    srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
                }
                getSurfaceHolder().unlockCanvasAndPost(canvas);
                result = Unit.INSTANCE;
            }
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(th);
        }
    }

    @Override
    public boolean shouldRender() {
        Surface surface = getSurfaceHolder().getSurface();
        if (surface == null) {
            return false;
        }

        if (!surface.isValid()) {
            return false;
        }

        // Besides answering, this method draws: when a usable bitmap exists, it is drawn and the
        // canvas posted before returning true.
        Canvas canvas = getSurfaceHolder().lockCanvas();
        if (canvas == null) {
            return false;
        }

        if (bitmap != null && !bitmap.isRecycled()) {
            dstRect.set(0, 0, canvas.getWidth(), canvas.getHeight());
            srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());

            Object drawResult;

            try {
                Result.Companion companion = Result.Companion;
                canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
                getSurfaceHolder().unlockCanvasAndPost(canvas);
                drawResult = Unit.INSTANCE;
            } catch (Throwable t) {
                Result.Companion companion = Result.Companion;
                drawResult = ResultKt.createFailure(t);
            }
            return true;
        }

        // With no drawable bitmap, the locked canvas is released unchanged and false is returned.
        getSurfaceHolder().unlockCanvasAndPost(canvas);
        return false;
    }

    /**
     * Frees the bitmap's pixel memory and drops the reference, so both drawing paths treat it as
     * absent; repeated calls do nothing.
     */
    @Override
    public void recycle() {
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = null;
        }
    }

    /**
     * Default-argument bridge: a set bit 0 in mask means the caller omitted force, which then
     * becomes false. For example, mask 1 with force true still starts non-forced.
     */
    public static void startLoop$default(SlideshowWallpaperEngine $this, boolean force, int mask, Object marker) {
        if ((mask & 1) != 0) {
            force = false;
        }
        $this.startLoop(force);
    }

    public static final void setCurrentIndex(SlideshowWallpaperEngine $this, int index) {
        $this.currentIndex = index;
    }

    public static final List getPlaylist(SlideshowWallpaperEngine $this) {
        return $this.playlist;
    }

    public static final void setTimer(SlideshowWallpaperEngine $this, Timer timer) {
        $this.timer = timer;
    }

    public static final void setPlaylist(SlideshowWallpaperEngine $this, List list) {
        $this.playlist = list;
    }

    public static final Timer getTimer(SlideshowWallpaperEngine $this) {
        return $this.timer;
    }

    public static final int getCurrentIndex(SlideshowWallpaperEngine $this) {
        return $this.currentIndex;
    }

    public static final void setBitmap(SlideshowWallpaperEngine $this, Bitmap bitmap) {
        $this.bitmap = bitmap;
    }

    public static final void setSavedIndex(SlideshowWallpaperEngine $this, int index) {
        $this.savedIndex = index;
    }

    public static final int getSavedIndex(SlideshowWallpaperEngine $this) {
        return $this.savedIndex;
    }
}
