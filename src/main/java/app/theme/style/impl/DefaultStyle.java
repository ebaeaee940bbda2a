/*
 * Builds the built-in picker groups from a fixed table of code-point ranges and draws each cell as
 * its text on a bitmap. getGroups makes one ChunkGroup per table row on its first call and returns
 * that same array afterwards. loadDrawable paints a new bitmap on every call.
 */
package app.theme.style.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.content.chunk.Chunk;
import app.theme.style.Style;
import emoji.model.ChunkGroup;

/**
 * The built-in emoji set: one group per picker section, in the order of the section names
 * (string array 0x7f030001), each a range of Unicode emoji code points.
 */
public final class DefaultStyle implements Style {
    /**
     * Each row holds a first and a last code point, handed to ChunkGroup in that order; adding or
     * moving a row changes which section it fills.
     */
    private static final int[][] RANGES = {
            {0x1F600, 0x1F64F},
            {0x1F400, 0x1F43F},
            {0x1F345, 0x1F37F},
            {0x1F680, 0x1F6C5},
    };

    private ChunkGroup[] groups;

    @Override
    public ChunkGroup[] getGroups() {
        // The array is built on the first call only. Later calls return the same array, so a
        // caller that changes it changes every later result.
        if (groups == null) {
            groups = new ChunkGroup[RANGES.length];
            for (int i = 0; i < RANGES.length; i++) {
                groups[i] = new ChunkGroup(RANGES[i][0], RANGES[i][1]);
            }
        }
        return groups;
    }

    /** Draws the cell's emoji (its text) on a 48 dp square. */
    @Override
    public Drawable loadDrawable(Chunk chunk, Context context) {
        // 48 dp converted to pixels and cut to an int: 96 at density 2.0, 72 at density 1.5.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Glyphs fill 80% of the square, which is 76.8 px at size 96, leaving a margin around
        // them.
        paint.setTextSize(size * 0.8f);
        paint.setTextAlign(Paint.Align.CENTER);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // x is the centre because of Align.CENTER. The baseline is (size − ascent − descent)/2,
        // where ascent is negative: ascent −70 and descent 18 at size 96 give (96+70−18)/2 = 74,
        // which centres the glyph box.
        new Canvas(bitmap).drawText(chunk.toString(), size / 2f, (size - paint.ascent() - paint.descent()) / 2f, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
