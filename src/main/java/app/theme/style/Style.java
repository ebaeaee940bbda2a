/*
 * Contract for an emoji set: it supplies the groups the picker lays out as sections and a drawable
 * for a single cell.
 */
package app.theme.style;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.content.chunk.Chunk;
import emoji.model.ChunkGroup;

/**
 * The emoji set the picker shows, one group per section.
 */
public interface Style {

    ChunkGroup[] getGroups();

    /** The picture of one cell (app.image.task.ImageLoadTask). */
    Drawable loadDrawable(Chunk chunk, Context context);
}
