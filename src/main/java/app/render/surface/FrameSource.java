package app.render.surface;

/**
 * Contract for objects that can provide frames to a {@link RenderThread}.
 */
public interface FrameSource {
    void renderFrame();

    long getFrameDelay();

    boolean shouldRender();

    void recycle();
}
