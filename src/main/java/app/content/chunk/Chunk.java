/*
 * Declares two conversions: into a list of cells and into a single cell.
 */
package app.content.chunk;

import java.util.List;

/**
 * One cell of the emoji picker and of the history grid (an emoji, or a grid placeholder).
 */
public interface Chunk {

    List<Chunk> toChunks();

    Chunk asChunk();
}
