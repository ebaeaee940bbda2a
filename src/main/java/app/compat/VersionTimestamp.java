/*
 * Immutable pair of an int version and a long timestamp, compared, hashed and printed by both
 * fields.
 */
package app.compat;

import app.util.Strings;

public final class VersionTimestamp {

    public final int version;
    public final long timestamp;

    public VersionTimestamp(int version, long timestamp) {
        this.version = version;
        this.timestamp = timestamp;
    }

    public final int getVersion() {
        return version;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VersionTimestamp)) return false;

        VersionTimestamp that = (VersionTimestamp) o;

        // Timestamps are compared exactly, so two pairs with the same version but any timestamp
        // difference are unequal.
        if (this.version != that.version) return false;
        if (this.timestamp != that.timestamp) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals; for version 2 and timestamp 5 the long hashes to 5,
        // giving 31*2+5 = 67.
        int result = version;
        result = 31 * result + Long.valueOf(timestamp).hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append(Strings.decode(""));
        sb.append(version);

        sb.append(Strings.decode(""));
        sb.append(timestamp);

        sb.append("");
        return sb.toString();
    }
}
