/*
 * Receives the result of a Glide bitmap request on behalf of BitmapLoader. Glide first asks
 * getSize for the target dimensions, which are the screen width and height, and decodes to fit
 * them. It then calls onResourceReady, which hands the Bitmap to the stored callback. The
 * lifecycle and placeholder hooks do nothing, so a failed or cleared load never reaches the
 * callback.
 */
package app.splash;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import app.util.Strings;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapTarget implements Target<Bitmap> {
    /**
     * The single consumer of the loaded bitmap; it is invoked at most through onResourceReady.
     */
    public final Function1<Bitmap, Unit> callback;

    public BitmapTarget(String url, Function1<? super Bitmap, Unit> callback) {
        // The cast only changes the declared parameter type; the function is only ever invoked
        // with a Bitmap.
        this.callback = (Function1<Bitmap, Unit>) callback;
    }

    @Override  // Glide.Target
    public Request getRequest() {
        return null;
    }

    @Override  // Glide.Target
    public void setRequest(Request request) {
    }

    @Override  // Glide.Target
    public void getSize(SizeReadyCallback callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, Strings.resolve(""));
        // The float screen size is truncated to int, for example 1080.0 by 2400.0 becomes 1080 by
        // 2400, and is reported synchronously, so Glide can proceed without waiting.
        callback.onSizeReady((int) BitmapLoader.INSTANCE.getScreenWidth(), (int) BitmapLoader.INSTANCE.getScreenHeight());
    }

    @Override  // Glide.Target
    public void removeCallback(SizeReadyCallback callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, Strings.resolve(""));
    }

    @Override  // Glide.Target
    public void onStart() {
    }

    @Override  // Glide.Target
    public void onStop() {
    }

    @Override  // Glide.Target
    public void onDestroy() {
    }

    @Override  // Glide.Target
    public void onLoadStarted(Drawable drawable) {
    }

    @Override  // Glide.Target
    public void onLoadFailed(Drawable drawable) {
    }

    @Override  // Glide.Target
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resource, Strings.resolve(""));
        // Passes the decoded bitmap straight to the callback; the transition argument is ignored.
        this.callback.invoke(resource);
    }

    @Override  // Glide.Target
    public void onLoadCleared(Drawable drawable) {
    }
}
