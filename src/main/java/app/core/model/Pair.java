/*
 * Mutable pair of ints, lower and current, with equality and hashing over both and each value
 * reachable under two sets of accessor names.
 */
package app.core.model;

import app.util.Strings;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Pair {
    public int current;
    public int lower;

    /**
     * Arguments come in the order lower, then current, the same order in which getFirst and
     * getSecond expose them.
     */
    public Pair(int lower, int current) {
        this.lower = lower;
        this.current = current;
    }

    public final void setCurrent(int current) {
        this.current = current;
    }

    public final int getLower() {
        return this.lower;
    }

    public final int getCurrent() {
        return this.current;
    }

    public final void setLower(int lower) {
        this.lower = lower;
    }

    public Pair(int lower, int current, int mask, DefaultConstructorMarker defaultsMarker) {
        // Bit 1 of mask zeroes lower and bit 2 zeroes current; the no-argument constructor passes
        // 3, so both start at 0.
        this((mask & 1) != 0 ? 0 : lower, (mask & 2) != 0 ? 0 : current);
    }

    public Pair() {
        this(0, 0, 3, null);
    }

    // The callers name the two values first (a drawable) and second (a string).
    public final int getFirst() { return this.lower; }
    public final int getSecond() { return this.current; }
    public final void setFirst(int first) { this.lower = first; }
    public final void setSecond(int second) { this.current = second; }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair other = (Pair) obj;
        if (this.lower != other.lower) {
            return false;
        }
        if (this.current != other.current) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Lower is weighted by 31, so (2, 5) hashes to 67 while (5, 2) hashes to 157; both fields
        // have setters, so changing them after insertion into a hash set changes the hash.
        return (this.lower * 31) + this.current;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(Strings.decode(""));
        sb.append(this.lower);
        sb.append(Strings.decode(""));
        sb.append(this.current);
        sb.append(')');
        return sb.toString();
    }
}
