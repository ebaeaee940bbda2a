/*
 * Draws a static splash screen onto a SurfaceHolder's surface. The constructor prepares
 * anti-aliased paints, the two text strings from resources and default text positions.
 * onSurfaceCreated decodes the background and logo bitmaps and, when the logo exists, recomputes
 * the logo rectangle and text positions. Each frame, drawFrame locks the canvas, stretches the
 * background over the whole canvas, draws the logo and both text lines centred horizontally, then
 * posts the canvas. onSurfaceDestroyed recycles both bitmaps and clears the fields, so a frame
 * drawn afterwards shows only the text until the surface is created again.
 */
package app.splash;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Result;
import kotlin.Unit;

import app.R;
import app.common.AppContextHolder;
import app.device.DeviceInfo;
import app.render.surface.SurfaceRenderer;
import app.ui.list.DimenUtil;
import app.util.Strings;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * 在Surface上绘制背景图、形象图和两行居中文字
 */
public final class SplashRenderer extends SurfaceRenderer {

    /**
     * Null until onSurfaceCreated and after onSurfaceDestroyed, and also if decoding fails;
     * drawFrame skips it while null.
     */
    public Bitmap backgroundBitmap;
    /**
     * Source rectangle covering the whole background bitmap, so the full image is scaled into
     * canvasRect.
     */
    public final Rect backgroundRect = new Rect();
    public Bitmap logoBitmap;
    /**
     * Destination rectangle for the logo, filled by layoutContent; it stays empty if the logo
     * never decodes.
     */
    public final Rect logoRect = new Rect();
    public final Paint bitmapPaint;
    public final Paint titlePaint;
    public final Paint subtitlePaint;
    public final String titleText;
    public final String subtitleText;
    /**
     * Vertical centre of the title text, not its baseline; drawFrame converts it to a baseline.
     */
    public float titleY;
    public float subtitleY;
    /**
     * Cached canvas bounds, rebuilt only when the canvas size changes.
     */
    public Rect canvasRect;
    public final float screenWidth;
    public final float screenHeight;

    public SplashRenderer(SurfaceHolder holder) {
        super(holder);
        Intrinsics.checkNotNullParameter(holder, Strings.resolve(""));
        Strings.resolve("");
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        this.bitmapPaint = paint;
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        Context titleContext = AppContextHolder.getAppContext();
        Intrinsics.checkNotNullExpressionValue(titleContext, Strings.resolve(""));
        // The title is drawn at 28 converted by DimenUtil.toSp, bold and centre-aligned, so the x
        // passed to drawText is its midpoint.
        float titleSize = DimenUtil.toSp(titleContext, 28.0f);
        textPaint.setTextSize(titleSize);
        textPaint.setColor(Color.parseColor(Strings.resolve("")));
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        this.titlePaint = textPaint;
        Paint smallTextPaint = new Paint();
        smallTextPaint.setAntiAlias(true);
        Context subtitleContext = AppContextHolder.getAppContext();
        Intrinsics.checkNotNullExpressionValue(subtitleContext, Strings.resolve(""));
        float subtitleSize = DimenUtil.toSp(subtitleContext, 14.0f);
        smallTextPaint.setTextSize(subtitleSize);
        smallTextPaint.setColor(Color.parseColor(Strings.resolve("")));
        smallTextPaint.setTextAlign(Paint.Align.CENTER);
        this.subtitlePaint = smallTextPaint;
        String title = AppContextHolder.getAppContext().getResources().getString(R.string.splash_title);
        Intrinsics.checkNotNullExpressionValue(title, Strings.resolve(""));
        this.titleText = title;
        String subtitle = AppContextHolder.getAppContext().getResources().getString(R.string.splash_subtitle);
        Intrinsics.checkNotNullExpressionValue(subtitle, Strings.resolve(""));
        this.subtitleText = subtitle;
        Context context = AppContextHolder.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, Strings.resolve(""));
        // Default text centres of 100 and 140 converted by DimenUtil.toDp; these stay in use when
        // the logo bitmap fails to decode.
        this.titleY = DimenUtil.toDp(context, 100.0f);
        context = AppContextHolder.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, Strings.resolve(""));
        this.subtitleY = DimenUtil.toDp(context, 140.0f);
        screenWidth = DeviceInfo.getScreenWidth(AppContextHolder.getAppContext());
        screenHeight = DeviceInfo.getScreenHeight(AppContextHolder.getAppContext());
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, Strings.resolve(""));

        Resources res = AppContextHolder.getAppContext().getResources();
        backgroundBitmap = BitmapFactory.decodeResource(res, R.drawable.bg);
        logoBitmap = BitmapFactory.decodeResource(res, R.drawable.img);

        // The background source rectangle is only set when decoding succeeded, so backgroundRect
        // stays empty otherwise.
        if (backgroundBitmap != null) {
            backgroundRect.set(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
        }
        // Layout depends on the logo, so without it the text keeps the constructor defaults.
        if (logoBitmap != null) {
            layoutContent();
        }
    }

    @Override
    public boolean shouldRender() {
        // Deciding whether to render draws a full frame itself and returns whether that frame was
        // posted to a still-valid surface.
        return drawFrame();
    }

    @Override
    public void renderFrame() {
        drawFrame();
    }

    @Override
    public long getFrameDelay() {
        return 10000L;
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, Strings.resolve(""));
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, Strings.resolve(""));
        // Recycling frees the pixel memory; nulling the fields afterwards makes drawFrame skip the
        // bitmaps instead of drawing recycled ones.
        Bitmap bitmap = backgroundBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        backgroundBitmap = null;
        bitmap = logoBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        logoBitmap = null;
    }

    @Override
    public void onVisibilityChanged(boolean hide) {
    }

    @Override
    public void recycle() {
    }

    // 形象图宽为屏幕的52%并水平居中，高为屏幕的58%，底边距屏幕底部80dp；标题位于图片上方
    public final void layoutContent() {
        // For a width of 1000 the logo spans 240 to 760, since left is 0.24 of the width and the
        // right edge adds 0.52. For a height of 2000 the logo is 1160 tall; if 80 converts to 240,
        // top is 600, bottom is 1760 and the title centre is 360.
        float width = screenWidth;
        float height = screenHeight;
        double logoHeight = height * 0.58;
        double left = width * 0.48 / 2;
        Context context = AppContextHolder.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, Strings.resolve(""));
        double top = height - logoHeight - DimenUtil.toDp(context, 80.0f);
        this.logoRect.set((int) left, (int) top, (int) (left + width * 0.52), (int) (logoHeight + top));
        // The title centre sits at 60% of the space above the logo, and the subtitle centre
        // follows 40 converted units below it.
        this.titleY = (float) (top * 0.6);
        context = AppContextHolder.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, Strings.resolve(""));
        this.subtitleY = this.titleY + DimenUtil.toDp(context, 40.0f);
    }

    public final boolean drawFrame() {
        Surface surface = getSurfaceHolder().getSurface();
        // Without a valid surface nothing is locked, so no frame is drawn and no unlock is needed.
        if (surface == null) {
            return false;
        }
        if (!surface.isValid()) {
            return false;
        }
        // 从surfaceholder 拿到canvas
        Canvas canvas = getSurfaceHolder().lockCanvas();
        if (canvas == null) {
            return false;
        }
        // Reallocates the destination rectangle only when the canvas size differs from the cached
        // one.
        if (this.canvasRect == null || this.canvasRect.width() != canvas.getWidth() || this.canvasRect.height() != canvas.getHeight()) {
            this.canvasRect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        }
        //canvas进行画背景图
        Bitmap bitmap = this.backgroundBitmap;
        if (bitmap != null) {
            Rect rect = this.backgroundRect;
            Rect rect2 = this.canvasRect;
            Intrinsics.checkNotNull(rect2);
            // Scales the whole background into the full canvas, so its aspect ratio is not kept.
            canvas.drawBitmap(bitmap, rect, rect2, this.bitmapPaint);
        }
        //canvas绘制形象图
        bitmap = this.logoBitmap;
        if (bitmap != null) {
            // A null source rectangle draws the whole logo bitmap scaled into logoRect.
            canvas.drawBitmap(bitmap, null, this.logoRect, this.bitmapPaint);
        }
        //canvas开始画文字，titleY/subtitleY为文字的垂直中心
        float titleX = canvas.getWidth() / 2.0f;
        // The baseline is centre plus half the font height minus the bottom metric. With top -30
        // and bottom 8 it is titleY + 19 - 8, so titleY + 11, which centres the glyph box on
        // titleY.
        float titleBaseline = this.titleY + (this.titlePaint.getFontMetrics().bottom - this.titlePaint.getFontMetrics().top) / 2.0f - this.titlePaint.getFontMetrics().bottom;
        canvas.drawText(this.titleText, titleX, titleBaseline, this.titlePaint);
        float subtitleX = canvas.getWidth() / 2.0f;
        float subtitleBaseline = this.subtitleY + (this.subtitlePaint.getFontMetrics().bottom - this.subtitlePaint.getFontMetrics().top) / 2.0f
                - this.subtitlePaint.getFontMetrics().bottom;
        canvas.drawText(this.subtitleText, subtitleX, subtitleBaseline, this.subtitlePaint);
        surface = getSurfaceHolder().getSurface();
        // Validity is checked after drawing, because the surface can be lost while the canvas is
        // locked.
        boolean surfaceValid = surface != null && surface.isValid();
        // 释放掉本线程锁定的canvas（Surface已失效时也要释放）
        Object result;
        // A Throwable from unlockCanvasAndPost is recorded as a Failure result rather than thrown,
        // so the method still returns normally.
        try {
            Result.Companion companion = Result.Companion;
            getSurfaceHolder().unlockCanvasAndPost(canvas);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        // True only when the surface is still valid and the canvas was posted without throwing.
        return surfaceValid && !(result instanceof Result.Failure);
    }
}
