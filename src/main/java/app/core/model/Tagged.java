/*
 * Serializable, mutable record of an Envelope, a tag string and an int version, any of which may
 * be left at a default. The envelope and the tag are each exposed under more than one getter name.
 * Equality and hashing cover all three fields.
 */
package app.core.model;

import app.util.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Tagged implements java.io.Serializable {
    public Envelope envelope;
    public String tag;
    public int version;

    public Tagged(Envelope envelope, String tag, int version) {
        this.envelope = envelope;
        this.tag = tag;
        this.version = version;
    }

    public final Envelope getEnvelope() {
        return this.envelope;
    }

    public final String getTag() {
        return this.tag;
    }

    /* The names the share screens read. */
    public final Envelope getAlert() {
        return this.envelope;
    }

    /**
     * getLabel and getText both return the tag field, so the two always agree.
     */
    public final String getLabel() {
        return this.tag;
    }

    public final String getText() {
        return this.tag;
    }

    public Tagged(Envelope envelope, String tag, int version, int mask, DefaultConstructorMarker defaultsMarker) {
        // Bit 1 nulls envelope, bit 2 nulls tag and bit 4 zeroes version; the no-argument
        // constructor passes 7 to default all three.
        this((mask & 1) != 0 ? null : envelope, (mask & 2) != 0 ? null : tag, (mask & 4) != 0 ? 0 : version);
    }

    public Tagged() {
        this(null, null, 0, 7, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tagged)) {
            return false;
        }
        Tagged other = (Tagged) obj;
        // Envelope comparison goes through Envelope.equals, so two instances holding distinct
        // envelope objects with the same five values still match.
        if (!Intrinsics.areEqual(this.envelope, other.envelope) || !Intrinsics.areEqual(this.tag, other.tag)) {
            return false;
        }
        if (this.version != other.version) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Envelope envelope = this.envelope;
        int envelopePart = (envelope == null ? 0 : envelope.hashCode()) * 31;
        String tagValue = this.tag;
        int tagPart = envelopePart + (tagValue != null ? tagValue.hashCode() : 0);
        // Null fields count as 0, so a default instance hashes to 0 and one with only version 3
        // hashes to 3.
        return (tagPart * 31) + this.version;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(Strings.decode(""));
        sb.append(this.envelope);
        sb.append(Strings.decode(""));
        sb.append(this.tag);
        sb.append(Strings.decode(""));
        sb.append(this.version);
        sb.append(')');
        return sb.toString();
    }
}
