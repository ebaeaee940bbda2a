/*
 * Wraps one non-null item, taking equality and hashing straight from it, and prints the item
 * between a prefix and a closing parenthesis.
 */
package app.core.model;

import app.mine.entity.Item;
import app.util.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class Ref {

    public final Item item;

    public Ref(Item item) {
        // Null is rejected here so hashCode can call item.hashCode() without a check.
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
        if (!(obj instanceof Ref)) {
            return false;
        }
        Ref other = (Ref) obj;
        if (!Intrinsics.areEqual(this.item, other.item)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.item.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(Strings.decode("")); sb.append(this.item); sb.append(')');
        return sb.toString();
    }
}
