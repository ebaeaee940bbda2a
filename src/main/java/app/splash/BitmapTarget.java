package app.splash;

import UM.UHUMX.IMII1NHIH.NUII1_2;
import UM.VWMXNIU1V_2;

import app.util.Strings;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapTarget implements Target<Bitmap> {
    public final NUII1_2<Bitmap, VWMXNIU1V_2> callback;

    public BitmapTarget(String url, NUII1_2<? super Bitmap, VWMXNIU1V_2> callback) {
        this.callback = (NUII1_2<Bitmap, VWMXNIU1V_2>) callback;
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
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(callback, Strings.resolve(""));
        callback.onSizeReady((int) BitmapLoader.INSTANCE.getScreenWidth(), (int) BitmapLoader.INSTANCE.getScreenHeight());
    }

    @Override  // Glide.Target
    public void removeCallback(SizeReadyCallback callback) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(callback, Strings.resolve(""));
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
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(resource, Strings.resolve(""));
        this.callback.invoke(resource);
    }

    @Override  // Glide.Target
    public void onLoadCleared(Drawable drawable) {
    }
}
