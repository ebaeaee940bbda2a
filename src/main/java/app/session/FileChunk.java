/*
 * Describes one serializable piece of a file by path, index, and start and end offsets, with a
 * derived length.
 */
package app.session;

import app.device.SizeFormatter;

import android.content.Context;

import java.io.Serializable;

public class FileChunk implements Serializable {
    public int index = 0;
    public long length;
    public long start;
    public String path;

    public long end;

    public FileChunk(Context context, String path, int index, long start, long end) {
        this.path = path;
        this.index = index;
        this.start = start;
        this.end = end;
        // Computed as start minus end, for example start 4096 and end 1024 give 3072.
        this.length = start - end;
        SizeFormatter.formatFileSize(context, start);
        SizeFormatter.formatFileSize(context, end);
        SizeFormatter.formatFileSize(context, this.length);
    }

    @Override
    public String toString() {
        // Returns the inherited Object form, the class name and hash code, not the chunk's fields.
        return super.toString();
    }
}
