/*
 * Describes a named option with a mutable enabled switch and fixed priority and weight values.
 * Only the enabled flag has a setter; the name is checked for null up front. Equality and hashing
 * cover all four fields.
 */
package app.core.model;

import app.util.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class Option {
    public boolean enabled;
    public final String name;
    public final int priority;
    public final int weight;

    public Option(boolean enabled, String name, int priority, int weight) {
        // A null name is rejected here, which lets hashCode call name.hashCode() directly.
        Intrinsics.checkNotNullParameter(name, Strings.decode(""));
        this.enabled = enabled;
        this.name = name;
        this.priority = priority;
        this.weight = weight;
    }

    public final void setEnabled(boolean enabled) {
        // Because enabled takes part in equals and hashCode, toggling it changes how the option
        // matches and hashes in hash-based collections.
        this.enabled = enabled;
    }

    public final String getName() {
        return this.name;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Option)) {
            return false;
        }
        Option other = (Option) obj;
        if (this.enabled != other.enabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (this.priority != other.priority) {
            return false;
        }
        if (this.weight != other.weight) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        boolean value = this.enabled;
        int enabledHash = value ? 1 : 0;
        int enabledPart = enabledHash;
        // Folds enabled (as 1 or 0), name, priority and weight with multiplier 31; for example,
        // enabled false, a name hashing to 0, priority 1 and weight 2 gives (0 * 31 + 1) * 31 + 2
        // = 33.
        return (((((enabledPart * 31) + this.name.hashCode()) * 31) + this.priority) * 31) + this.weight;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(Strings.decode(""));
        sb.append(this.enabled);
        sb.append(Strings.decode(""));
        sb.append(this.name);
        sb.append(Strings.decode(""));
        sb.append(this.priority);
        sb.append(Strings.decode(""));
        sb.append(this.weight);
        sb.append(')');
        return sb.toString();
    }
}
