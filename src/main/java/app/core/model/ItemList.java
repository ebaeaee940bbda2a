/*
 * Wraps a non-null list of Chunk objects, and compares and hashes by that list's contents.
 */
package app.core.model;

import app.content.chunk.Chunk;
import app.util.Strings;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ItemList {
    public final List<Chunk> chunks;

    public ItemList(List<? extends Chunk> chunks) {
        Intrinsics.checkNotNullParameter(chunks, Strings.decode(""));
        // The caller's list is stored as is, not copied, so later changes to it show through here
        // and alter equals and hashCode; the cast only widens the element type for reading.
        this.chunks = (List<Chunk>) chunks;
    }

    public final List<Chunk> getChunks() {
        return this.chunks;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemList)) {
            return false;
        }
        ItemList other = (ItemList) obj;
        if (!Intrinsics.areEqual(this.chunks, other.chunks)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.chunks.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(Strings.decode(""));
        sb.append(this.chunks);
        sb.append(')');
        return sb.toString();
    }
}
