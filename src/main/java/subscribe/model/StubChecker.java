package subscribe.model;

/**
 * The slideshow's status event (SlideshowWallpaperEngine.updateLoopStatus): whether the slideshow is on.
 */
public final class StubChecker {
    public final boolean available;

    public StubChecker(boolean available) {
        this.available = available;
    }

    public final boolean isAvailable() {
        return available;
    }
}
