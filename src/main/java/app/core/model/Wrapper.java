/*
 * Wraps one non-null Item in the model field and delegates equality, hashing and text to it, with
 * toString adding a prefix and a closing parenthesis.
 */
package app.core.model;

import app.mine.entity.Item;
import app.util.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class Wrapper {

    public final Item model;

    public Wrapper(Item model) {
        // Null is refused at construction, which hashCode depends on because it calls
        // model.hashCode() directly.
        Intrinsics.checkNotNull(model, Strings.decode(""));
        this.model = model;
    }

    public final Item getModel() {
        return this.model;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Wrapper)) {
            return false;
        }
        Wrapper other = (Wrapper) obj;
        if (!Intrinsics.areEqual(this.model, other.model)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.model.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(Strings.decode(""));
        sb.append(this.model);
        sb.append(')');
        return sb.toString();
    }
}
