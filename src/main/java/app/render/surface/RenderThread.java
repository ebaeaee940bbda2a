/*
 * Runs a background looper thread that drives a FrameSource: once the looper is ready it posts
 * MSG_START, and each MSG_START pass either draws a frame or re-polls shouldRender, then reposts
 * itself after DELAY_LONG while visible. Callers on other threads switch visibility through
 * requestVisible, which queues MSG_SET_VISIBLE; hiding schedules MSG_STOP after the source's frame
 * delay, which recycles the source and quits the looper. The visible and rendering flags are read
 * and written only by handler code on this thread, apart from their initial values.
 */
package app.render.surface;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

/**
 * Generic render thread that delegates to a {@link FrameSource}.
 */
public final class RenderThread extends HandlerThread {

    private static final int MSG_START = 101;
    private static final int MSG_STOP = 102;
    private static final int MSG_SET_VISIBLE = 103;
    /**
     * Gap in milliseconds between consecutive MSG_START passes while visible.
     */
    private static final long DELAY_LONG = 1000L;

    public final FrameSource source;
    public final Lazy<Handler> handlerLazy;
    public boolean visible;
    public boolean rendering;

    public RenderThread(FrameSource source) {
        super(app.util.Strings.resolve(""), Process.THREAD_PRIORITY_BACKGROUND);
        this.source = source;
        // Starts visible so the first MSG_START pass schedules the repeating loop.
        this.visible = true;
        // The Handler is built on the first getHandler call and bound to this thread's looper.
        this.handlerLazy = LazyKt.lazy(new HandlerSupplier());
    }

    /**
     * Update visibility state. Returns false if the thread is no longer alive.
     */
    public final synchronized boolean requestVisible(boolean value) {
        // Once the looper has quit and run has returned, requests are refused with false.
        if (!isAlive()) {
            return false;
        }
        // Only the newest visibility request stays queued; an older undelivered one is dropped.
        if (getHandler().hasMessages(MSG_SET_VISIBLE)) {
            getHandler().removeMessages(MSG_SET_VISIBLE);
        }
        Message msg = getHandler().obtainMessage();
        msg.what = MSG_SET_VISIBLE;
        msg.obj = value;
        // setAsynchronous exists from API 22; it lets the message pass synchronization barriers on
        // the looper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            msg.setAsynchronous(true);
        }
        getHandler().sendMessage(msg);
        return true;
    }

    public final Handler getHandler() {
        return handlerLazy.getValue();
    }

    @Override
    public void onLooperPrepared() {
        super.onLooperPrepared();
        // Decides before the first pass whether frames are drawn or shouldRender is polled.
        rendering = source.shouldRender();
        getHandler().sendEmptyMessage(MSG_START);
    }

    private final class HandlerSupplier extends Lambda<Handler> implements Function0<Handler> {
        HandlerSupplier() {
            super(0);
        }

        @Override
        public Handler invoke() {
            final RenderThread thread = RenderThread.this;
            return new Handler(thread.getLooper(), msg -> handleMessage(thread, msg));
        }
    }

    private static final class StartupRunnable implements Runnable {
        private final RenderThread thread;

        private StartupRunnable(RenderThread thread) {
            this.thread = thread;
        }

        @Override
        public void run() {
            sendRenderMessage(thread);
        }
    }

    private static boolean handleMessage(RenderThread self, android.os.Message msg) {
        switch (msg.what) {
            case MSG_START: {
                // While not rendering, a pass draws nothing and only re-polls shouldRender, so the
                // first frame comes one pass (about DELAY_LONG) after it turns true.
                if (!isRendering(self)) {
                    setRenderingFlag(self, self.source.shouldRender());
                } else {
                    getSource(self).renderFrame();
                }

                // When hidden, no follow-up pass is posted and the loop ends here.
                if (!isVisible(self)) {
                    return true;
                }

                // Schedule the next pass while visible.
                handlerOf(self).postDelayed(new StartupRunnable(self), DELAY_LONG);
                return true;
            }
            case MSG_STOP: {
                // Terminal step: after recycle and quit the thread stops, and later requestVisible
                // calls return false.
                setVisibleFlag(self, false);
                getSource(self).recycle();
                self.quit();
                return true;
            }
            case MSG_SET_VISIBLE: {
                Object obj = msg.obj;
                boolean nextVisible = (Boolean) obj;
                // A repeated value changes nothing, so pending passes or a pending stop are left
                // in place.
                if (nextVisible != isVisible(self)) {
                    setVisibleFlag(self, nextVisible);
                    // Clears the pending pass and any pending MSG_STOP; e.g. hiding and showing
                    // again within getFrameDelay ms cancels the stop and restarts the loop.
                    handlerOf(self).removeCallbacksAndMessages(null);
                    if (isVisible(self)) {
                        handlerOf(self).sendEmptyMessage(MSG_START);
                    } else {
                        // Hidden: stop the thread after the source's delay.
                        Message stopMsg = handlerOf(self).obtainMessage();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            stopMsg.setAsynchronous(true);
                        }
                        stopMsg.what = MSG_STOP;
                        handlerOf(self).sendMessageDelayed(stopMsg, getSource(self).getFrameDelay());
                    }
                }
                return false;
            }
            default:
                return false;
        }
    }

    private static void sendRenderMessage(RenderThread thread) {
        handlerOf(thread).sendEmptyMessage(MSG_START);
    }

    public static final void setVisibleFlag(RenderThread thread, boolean value) {
        thread.visible = value;
    }

    public static final void setRenderingFlag(RenderThread thread, boolean value) {
        thread.rendering = value;
    }

    public static final Handler handlerOf(RenderThread thread) {
        return thread.getHandler();
    }

    public static final boolean isRendering(RenderThread thread) {
        return thread.rendering;
    }

    public static final FrameSource getSource(RenderThread thread) {
        return thread.source;
    }

    public static final boolean isVisible(RenderThread thread) {
        return thread.visible;
    }
}
