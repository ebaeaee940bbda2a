/*
 * Mutable holder of a Future of Item and a list of items, either of which may be null. The
 * four-argument constructor fills in null defaults according to a bit mask, and the no-argument
 * constructor uses it to make an empty result. Equality and hashing cover both fields.
 */
package app.core.model;

import app.mine.entity.Item;
import app.network.api.Future;
import app.util.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class PagedResult {
    public Future<Item> future;
    public List<Item> items;

    public PagedResult(Future<Item> future, List<Item> items) {
        this.future = future;
        this.items = items;
    }

    public final List<Item> getItems() {
        return this.items;
    }

    public final Future<Item> getFuture() {
        return this.future;
    }

    public PagedResult(Future future, List list, int mask, DefaultConstructorMarker defaultsMarker) {
        // Bit 1 of mask replaces future with null and bit 2 replaces the list; other bits are
        // ignored.
        this((mask & 1) != 0 ? null : future, (mask & 2) != 0 ? null : list);
    }

    public PagedResult() {
        // Mask 3 sets both bits, so both fields start as null.
        this(null, null, 3, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PagedResult)) {
            return false;
        }
        PagedResult other = (PagedResult) obj;
        if (!Intrinsics.areEqual(this.future, other.future) || !Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Future<Item> future = this.future;
        int futurePart = (future == null ? 0 : future.hashCode()) * 31;
        List<Item> list = this.items;
        // Null fields count as 0, so an empty result hashes to 0.
        return futurePart + (list != null ? list.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(Strings.decode(""));
        sb.append(this.future);
        sb.append(Strings.decode(""));
        sb.append(this.items);
        sb.append(')');
        return sb.toString();
    }
}
