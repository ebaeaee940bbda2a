/*
 * Mutable pair of a boolean flag and an int level, with equality and hashing over both fields.
 */
package app.core.model;

import app.util.Strings;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FlagCount {
    public boolean flag;
    public int level;

    public FlagCount(boolean flag, int level) {
        this.flag = flag;
        this.level = level;
    }

    public FlagCount(boolean flag, int level, int mask, DefaultConstructorMarker defaultsMarker) {
        // The mask chooses defaults: when bit 1 is set the flag becomes true whatever was passed,
        // and level is always taken as given.
        this((mask & 1) != 0 ? true : flag, level);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlagCount)) {
            return false;
        }
        FlagCount other = (FlagCount) obj;
        if (this.flag != other.flag) {
            return false;
        }
        if (this.level != other.level) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        boolean value = this.flag;
        int flagHash = value ? 1 : 0;
        int flagPart = flagHash;
        int levelValue = this.level;
        // The flag counts as 1 or 0, so flag true with level 4 hashes to 31 + 4 = 35; both fields
        // are public and mutable, so changing one after putting the object in a hash set changes
        // its hash.
        return (flagPart * 31) + levelValue;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(Strings.decode(""));
        sb.append(this.flag);
        sb.append(Strings.decode(""));
        sb.append(this.level);
        sb.append(')');
        return sb.toString();
    }
}
