/*
 * Builds one Chunk per code point in an inclusive range, once, in the constructor. Each chunk is a
 * Glyph whose text is that code point as a string, and getChunks returns the same list.
 */
package emoji.model;

import app.content.chunk.Chunk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One section of the emoji set: the emoji of a range of code points.
 */
public final class ChunkGroup {
    private final List<Chunk> chunks = new ArrayList<>();

    public ChunkGroup(int first, int last) {
        // Both ends are included, so (10, 12) gives three glyphs, and first greater than last
        // gives an empty list.
        for (int codePoint = first; codePoint <= last; codePoint++) {
            // Character.toChars returns two chars for code points above U+FFFF and throws
            // IllegalArgumentException for invalid ones.
            chunks.add(new Glyph(new String(Character.toChars(codePoint))));
        }
    }

    public List<Chunk> getChunks() {
        return chunks;
    }

    /** One emoji; its text is what a cell shows. */
    public static final class Glyph implements Chunk {
        private final String text;

        public Glyph(String text) {
            this.text = text;
        }

        @Override
        public List<Chunk> toChunks() {
            // A glyph is a leaf and splits into no further chunks.
            return Collections.emptyList();
        }

        @Override
        public Chunk asChunk() {
            return this;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
