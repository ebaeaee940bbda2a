/*
 * Immutable wallpaper row: every field is final, set once by the constructor, and each getter
 * returns its field unchanged.
 */
package app.db.record;

/**
 * A row of the wallpaper table, as RecordDaoImpl reads and binds it (column order: id, title,
 * path, size, width, height, shader, watermark).
 */
public final class WallpaperItem {
    public final long id;
    public final String title;
    public final String path;
    public final long size;
    public final long width;
    public final long height;
    public final int shader;
    public final int watermark;

    /**
     * Arguments map one to one onto fields in column order, so a binder reading columns 0 to 7
     * passes them straight through; swapping two long or two int arguments still compiles but
     * stores values in the wrong fields.
     */
    public WallpaperItem(long id, String title, String path, long size, long width, long height, int shader, int watermark) {
        this.id = id;
        this.title = title;
        this.path = path;
        this.size = size;
        this.width = width;
        this.height = height;
        this.shader = shader;
        this.watermark = watermark;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    public int getShader() {
        return shader;
    }

    public int getWatermark() {
        return watermark;
    }
}
