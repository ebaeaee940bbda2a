/*
 * Runs a live wallpaper whose engine picks a renderer and drives it from a separate render thread.
 * In preview the engine draws with SplashRenderer, otherwise with SlideshowWallpaperEngine; either
 * way the renderer gets its first surface callback in onCreate and the thread is created right
 * after. The surface callback starts the thread once. Visibility changes pause, resume or recreate
 * the thread. Surface destruction asks it to quit, so a later visible event starts a new one.
 */
package account;

import app.splash.SlideshowWallpaperEngine;
import app.splash.SplashRenderer;
import app.render.surface.RenderThread;
import app.render.surface.SurfaceRenderer;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public final class LiveWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new LiveEngine();
    }

    public final class LiveEngine extends Engine {
        public SurfaceRenderer renderer;
        public RenderThread renderThread;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            if (isPreview()) {
                renderer = new SplashRenderer(surfaceHolder);
                setTouchEventsEnabled(true);
            } else {
                renderer = new SlideshowWallpaperEngine(surfaceHolder);
                setTouchEventsEnabled(true);
            }
            // The renderer hears onSurfaceCreated here, during engine creation; the engine's own
            // surface-created callback later forwards onSurfaceChanged instead.
            renderer.onSurfaceCreated(surfaceHolder);
            renderThread = new RenderThread(renderer);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            try {
                // Release errors are printed and swallowed so they cannot interrupt engine
                // teardown.
                renderer.onRelease();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            super.onSurfaceCreated(surfaceHolder);
            renderer.onSurfaceChanged(surfaceHolder);
            // The lock and the NEW check keep start() from running twice on one thread, which
            // would throw IllegalThreadStateException.
            synchronized (this) {
                if (renderThread.getState() == Thread.State.NEW) {
                    renderThread.start();
                }
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            renderer.onVisibilityChanged(visible);
            if (visible) {
                if (renderThread.isAlive()) {
                    renderThread.requestVisible(true);
                } else {
                    // 线程结束后重新创建渲染线程
                    renderThread = new RenderThread(renderer);
                    renderThread.start();
                }
            } else {
                renderThread.requestVisible(false);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            renderer.onSurfaceDestroyed(holder);
            renderThread.quit();
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
        }

    }
}
