/*
 * Abstract FrameSource tied to one SurfaceHolder, adding surface lifecycle and visibility
 * callbacks that subclasses implement alongside FrameSource's four methods.
 */
package app.render.surface;

import app.common.AppContextHolder;

import app.device.DeviceInfo;

import android.view.SurfaceHolder;

/**
 * Base class for surface renderers.
 */
public abstract class SurfaceRenderer implements FrameSource {
    public final SurfaceHolder holder;

    public SurfaceRenderer(SurfaceHolder holder) {
        this.holder = holder;
        DeviceInfo.getScreenWidth(AppContextHolder.getAppContext());
        DeviceInfo.getScreenHeight(AppContextHolder.getAppContext());
    }

    public final SurfaceHolder getSurfaceHolder() {
        return holder;
    }

    public abstract void onSurfaceCreated(SurfaceHolder holder);

    public abstract void onSurfaceChanged(SurfaceHolder holder);

    public abstract void onSurfaceDestroyed(SurfaceHolder holder);

    public abstract void onVisibilityChanged(boolean visible);

    /**
     * Default release hook does nothing; subclasses override it only when they hold resources.
     */
    public void onRelease() {
    }
}
