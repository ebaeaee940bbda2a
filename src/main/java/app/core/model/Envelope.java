/*
 * Immutable, serializable holder of five nullable values: an Integer, a SettingsData and three
 * Strings. Each field has a getter under its own name plus a second getter under another name, so
 * several accessors return the same field; getAuthor and getQueue both return length. Equality and
 * hashing cover all five fields, and nulls are allowed throughout.
 */
package app.core.model;

import app.mine.entity.SettingsData;
import app.util.Strings;
import kotlin.jvm.internal.Intrinsics;

/**
 * Java serialization writes every field, so a non-null title can only be written if its
 * SettingsData object is serializable at run time.
 */
public final class Envelope implements java.io.Serializable {

    public final Integer body;

    public final SettingsData title;

    public final String extra;

    public final String length;

    public final String hash;

    public Envelope(Integer body, SettingsData title, String extra, String length, String hash) {
        this.body = body;
        this.title = title;
        this.extra = extra;
        this.length = length;
        this.hash = hash;
    }

    public final String getHash() {
        return this.hash;
    }

    public final String getLength() {
        return this.length;
    }

    public final String getExtra() {
        return this.extra;
    }

    public final Integer getBody() {
        return this.body;
    }

    public final SettingsData getTitle() {
        return this.title;
    }

    /* The names the share screens read: the picture's address (the fourth argument) and the rest. */
    public final String getAuthor() {
        return this.length;
    }

    public final String getQueue() {
        return this.length;
    }

    public final String getPath() {
        return this.extra;
    }

    public final String getTrace() {
        return this.hash;
    }

    public final Integer getMimeType() {
        return this.body;
    }

    public final SettingsData getTimeout() {
        return this.title;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Envelope)) {
            return false;
        }
        Envelope other = (Envelope) obj;
        // Fields are compared in declaration order and the first mismatch ends the check; areEqual
        // treats two nulls as equal.
        if (!Intrinsics.areEqual(this.body, other.body) || !Intrinsics.areEqual(this.title, other.title) || !Intrinsics.areEqual(this.extra, other.extra) || !Intrinsics.areEqual(this.length, other.length) || !Intrinsics.areEqual(this.hash, other.hash)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Integer bodyValue = this.body;
        // A multiplier-31 fold over the fields in declaration order, each null counting as 0: with
        // every field null the result is 0, and with only body set to 1 it is 1 * 31^4 = 923521.
        int bodyPart = (bodyValue == null ? 0 : bodyValue.hashCode()) * 31;
        SettingsData settingsData = this.title;
        int titlePart = (bodyPart + (settingsData == null ? 0 : settingsData.hashCode())) * 31;
        String extraValue = this.extra;
        int extraPart = (titlePart + (extraValue == null ? 0 : extraValue.hashCode())) * 31;
        String lengthValue = this.length;
        int lengthPart = (extraPart + (lengthValue == null ? 0 : lengthValue.hashCode())) * 31;
        String hashValue = this.hash;
        return lengthPart + (hashValue != null ? hashValue.hashCode() : 0);
    }

    public String toString() {
        // Fields appear in declaration order, each after a label string from Strings.decode, and a
        // closing parenthesis ends the text.
        StringBuilder sb = new StringBuilder(Strings.decode(""));
        sb.append(this.body);
        sb.append(Strings.decode(""));
        sb.append(this.title);
        sb.append(Strings.decode(""));
        sb.append(this.extra);
        sb.append(Strings.decode(""));
        sb.append(this.length);
        sb.append(Strings.decode(""));
        sb.append(this.hash);
        sb.append(')');
        return sb.toString();
    }
}
