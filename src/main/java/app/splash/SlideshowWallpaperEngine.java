package app.splash;

import UM.UHUMX.XVVMM.NUII1_2;
import UM.VWHWI_2;
import UM.VWMXNIU1V_2;

import VWMXNIU1V.MVH.HVNWVVUM;
import VWMXNIU1V.MVH.WH1WNNX;

import app.db.Record.WallpaperItem;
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

    public WH1WNNX scope = HVNWVVUM.MUIWXNU();
    public Timer timer;

    public int currentIndex;
    public List<WallpaperItem> playlist;
    public Bitmap bitmap;
    public int savedIndex;

    public SlideshowWallpaperEngine(SurfaceHolder surfaceHolder) {
        super(surfaceHolder);
        NUII1_2.HIHMNW(surfaceHolder, Strings.resolve(""));
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        NUII1_2.HIHMNW(holder, Strings.resolve(""));
        MXWVIV.VV11WN.MVH.IMII1NHIH.IMII1NHIH().WW(this);

        startLoop$default(this, false, 1, null);
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder) {
        NUII1_2.HIHMNW(holder, Strings.resolve(""));
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        NUII1_2.HIHMNW(holder, Strings.resolve(""));
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void onRelease() {
        super.onRelease();
        HVNWVVUM.XVVMM(scope, null, 1, null);
        if (timer != null) {
            timer.cancel();
        }

        PrefsStore.INSTANCE.putInt(MXWVIV.HXHVW.MVH.MUIWXNU.getContext(), Strings.resolve(""), savedIndex);

        MXWVIV.VV11WN.MVH.IMII1NHIH.IMII1NHIH().UM(this);
    }

    public final void startLoop(boolean force) {
        VWMXNIU1V.MVH.VWHWI_2.MUIWXNU(scope, null, null,
                new LoopStartCoroutine(force, this, null), 3, null);
    }

    @Override
    public long getFrameDelay() {
        return (long) 60000;
    }

    @MXWVIV.VV11WN.MVH.VV11WN_2(threadMode = ThreadMode.MAIN)
    public final void updateLoopStatus(StubChecker tc) {
        NUII1_2.HIHMNW(tc, Strings.resolve(""));

        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }

        tc.getStatus();
        throw null;
    }

    @Override
    public void render() {
        Surface surface = getSurfaceHolder().getSurface();
        Object result = null;
        if ((surface == null) || !surface.isValid()) {
            return;
        }

        try {
            VWHWI_2.MVH companion = VWHWI_2.HIHMNW;
            Canvas canvas = getSurfaceHolder().lockCanvas();
            if (canvas != null) {
                dstRect.set(0, 0, canvas.getWidth(), canvas.getHeight());
                srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
                }
                getSurfaceHolder().unlockCanvasAndPost(canvas);
                result = VWMXNIU1V_2.MVH;
            }
            VWHWI_2.MUIWXNU(result);
        } catch (Throwable th) {
            VWHWI_2.MVH companion = VWHWI_2.HIHMNW;
            result = UM.VV11WN_2.MVH(th);
            VWHWI_2.MUIWXNU(result);
        }
        VWHWI_2.HMWH(result);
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

        Canvas canvas = getSurfaceHolder().lockCanvas();
        if (canvas == null) {
            return false;
        }

        if (bitmap != null && !bitmap.isRecycled()) {
            dstRect.set(0, 0, canvas.getWidth(), canvas.getHeight());
            srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());

            Object drawResult;

            try {
                VWHWI_2.MVH companion = VWHWI_2.HIHMNW;
                canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
                getSurfaceHolder().unlockCanvasAndPost(canvas);
                drawResult = VWMXNIU1V_2.MVH;
                VWHWI_2.MUIWXNU(drawResult);
            } catch (Throwable t) {
                VWHWI_2.MVH companion = VWHWI_2.HIHMNW;
                drawResult = UM.VV11WN_2.MVH(t);
                VWHWI_2.MUIWXNU(drawResult);
            }
            VWHWI_2.HMWH(drawResult);
            return true;
        }

        getSurfaceHolder().unlockCanvasAndPost(canvas);
        return false;
    }

    @Override
    public void recycle() {
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = null;
        }
    }

    public static void startLoop$default(SlideshowWallpaperEngine $this, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        $this.startLoop(z);
    }

    public static final void setCurrentIndex(SlideshowWallpaperEngine $this, int i) {
        $this.currentIndex = i;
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

    public static final void setSavedIndex(SlideshowWallpaperEngine $this, int i) {
        $this.savedIndex = i;
    }

    public static final int getSavedIndex(SlideshowWallpaperEngine $this) {
        return $this.savedIndex;
    }
}
