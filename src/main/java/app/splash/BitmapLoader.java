/*
 * Starts an asynchronous Glide load of an image URL into a BitmapTarget, which reports the screen
 * size as the target size and passes the decoded Bitmap to the caller's callback. Screen width and
 * height are read once, when the class is first loaded, and are shared with BitmapTarget through
 * INSTANCE.
 */
package app.splash;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import app.common.AppContextHolder;
import app.device.DeviceInfo;
import app.util.Strings;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

/**
 * 使用Glide加载图片，按屏幕尺寸解码为Bitmap后回调
 */
public final class BitmapLoader {
    public static final BitmapLoader INSTANCE = new BitmapLoader();

    /**
     * Captured at class initialisation, so a later rotation or resize is not reflected;
     * BitmapTarget casts these to int for Glide's target size.
     */
    public static final float screenWidth = DeviceInfo.getScreenWidth(AppContextHolder.getAppContext());
    public static final float screenHeight = DeviceInfo.getScreenHeight(AppContextHolder.getAppContext());

    public final void loadBitmap(String url, Function1<? super Bitmap, Unit> callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, Strings.resolve(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, Strings.resolve(""));
        try {
            // An empty URL starts no request, and the callback is then never invoked.
            if (url.length() > 0) {
                // Any Throwable thrown while building or starting the request is caught below, and
                // the callback is not invoked.
                Glide.with(AppContextHolder.getAppContext()).asBitmap().load(url).into(new BitmapTarget(url, callback));
            }
        } catch (Throwable th) {
        }
    }

    public final float getScreenWidth() {
        return screenWidth;
    }

    public final float getScreenHeight() {
        return screenHeight;
    }
}
