/*
 * Holds one non-null item and gives it value semantics: two boxes are equal and hash alike exactly
 * when their items are, and toString puts the item's text between a prefix and a closing
 * parenthesis.
 */
package app.core.model;

import app.mine.entity.Item;
import app.util.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class Box {
    public final Item item;

    public Box(Item item) {
        // A null item is rejected here, which hashCode depends on because it calls item.hashCode()
        // with no null check.
        Intrinsics.checkNotNull(item, Strings.decode(""));
        this.item = item;
    }

    public final Item getItem() {
        return this.item;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Box)) {
            return false;
        }
        Box other = (Box) obj;
        if (!Intrinsics.areEqual(this.item, other.item)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.item.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(Strings.decode(""));
        sb.append(this.item);
        sb.append(')');
        return sb.toString();
    }
}
