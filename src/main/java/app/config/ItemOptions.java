/*
 * Holds one item's type string and five flags, with value-based equality, hashing and a labelled
 * text form. The masked constructor fills in defaults, and the no-argument constructor builds an
 * item with an empty type and every flag false.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util.Strings;

import java.io.Serializable;

public final class ItemOptions implements Serializable {
    public boolean expanded;
    public boolean hidden;
    public boolean locked;
    public boolean pinned;
    public String type;
    public boolean visible;

    public ItemOptions(final String type, final boolean visible, final boolean locked, final boolean pinned, final boolean hidden, final boolean expanded) {
        // Rejects a null type, which keeps the type.hashCode() call in hashCode from failing for
        // objects built here.
        Intrinsics.checkNotNullParameter(type, Strings.decode(""));
        this.type = type;
        this.visible = visible;
        this.locked = locked;
        this.pinned = pinned;
        this.hidden = hidden;
        this.expanded = expanded;
    }

    public final String getType() {
        return this.type;
    }

    // Each set bit of mask replaces the matching argument with its default.
    public ItemOptions(final String type, final boolean visible, final boolean locked, final boolean pinned, final boolean hidden, final boolean expanded, final int mask, final DefaultConstructorMarker marker) {
        // The no-argument constructor passes mask 63, binary 111111, which sets all six bits. So
        // its null type becomes "" before the null check, and every flag becomes false.
        this((mask & 1) != 0 ? "" : type, (mask & 2) != 0 ? false : visible, (mask & 4) != 0 ? false : locked, (mask & 8) != 0 ? false : pinned, (mask & 0x10) != 0 ? false : hidden, (mask & 0x20) != 0 ? false : expanded);
    }

    public ItemOptions() {
        this(null, false, false, false, false, false, 63, null);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ItemOptions)) {
            return false;
        }
        final ItemOptions itemOptions = (ItemOptions) o;
        // Compares type with a null-tolerant check and all five flags, matching the fields
        // hashCode uses.
        return Intrinsics.areEqual(this.type, itemOptions.type) && this.visible == itemOptions.visible && this.locked == itemOptions.locked && this.pinned == itemOptions.pinned && this.hidden == itemOptions.hidden && this.expanded == itemOptions.expanded;
    }

    @Override
    public int hashCode() {
        final int hashCode = this.type.hashCode();
        int visible;
        if ((visible = (this.visible ? 1 : 0)) != 0) {
            visible = 1;
        }
        int locked;
        if ((locked = (this.locked ? 1 : 0)) != 0) {
            locked = 1;
        }
        int pinned;
        if ((pinned = (this.pinned ? 1 : 0)) != 0) {
            pinned = 1;
        }
        int hidden;
        if ((hidden = (this.hidden ? 1 : 0)) != 0) {
            hidden = 1;
        }
        int expanded;
        if ((expanded = (this.expanded ? 1 : 0)) != 0) {
            expanded = 1;
        }
        // Each flag adds 1 when true and 0 when false, and int overflow wraps. Example: type hash
        // h, visible true and the rest false gives h*31^5 + 31^4, that is h*28629151 + 923521.
        return ((((hashCode * 31 + visible) * 31 + locked) * 31 + pinned) * 31 + hidden) * 31 + expanded;
    }

    @Override
    public String toString() {
        // Interleaves labels from Strings.decode with each field's value, in declaration order of
        // the constructor parameters.
        return Strings.decode("") + this.type + Strings.decode("") + this.visible + Strings.decode("") + this.locked + Strings.decode("") + this.pinned + Strings.decode("") + this.hidden + Strings.decode("") + this.expanded + "";
    }
}
