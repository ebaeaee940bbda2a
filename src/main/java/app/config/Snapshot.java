/*
 * Holds one snapshot's title, subtitle, count, level, source marker, helper entry and item
 * options. Equality and hashing cover all seven fields. No constructor is declared, so a fresh
 * Snapshot has null references and zero counts until its public fields are set.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

import app.util.Strings;

import java.io.Serializable;

public final class Snapshot implements Serializable {
    public int count;
    public ConfigEntry helper;
    public int level;
    public ItemOptions options;
    public StringMarker source;
    public String subtitle;
    public String title;

    public final int getCount() {
        return this.count;
    }

    public final StringMarker getSource() {
        return this.source;
    }

    public final String getTitle() {
        return this.title;
    }

    public final ConfigEntry getHelper() {
        return this.helper;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Snapshot)) {
            return false;
        }
        final Snapshot snapshot = (Snapshot) o;
        // source is compared by StringMarker.equals, which StringMarker does not override, so two
        // snapshots match only when they share one StringMarker object.
        return Intrinsics.areEqual(this.title, snapshot.title) && Intrinsics.areEqual(this.subtitle, snapshot.subtitle) && this.count == snapshot.count && this.level == snapshot.level && Intrinsics.areEqual(this.source, snapshot.source) && Intrinsics.areEqual(this.helper, snapshot.helper) && Intrinsics.areEqual(this.options, snapshot.options);
    }

    @Override
    public int hashCode() {
        // title, source and options must be non-null here, while a null subtitle or helper hashes
        // to 0.
        final int titleHash = this.title.hashCode();
        final String subtitle = this.subtitle;
        int subtitleHash;
        if (subtitle == null) {
            subtitleHash = 0;
        }
        else {
            subtitleHash = subtitle.hashCode();
        }
        final int sourceHash = this.source.hashCode();
        final ConfigEntry helper = this.helper;
        int helperHash;
        if (helper == null) {
            helperHash = 0;
        }
        else {
            helperHash = helper.hashCode();
        }
        // Equals title*31^6 + subtitle*31^5 + count*31^4 + level*31^3 + source*31^2 + helper*31 +
        // options, wrapping on overflow. Example: count 2, level 1 and every other hash 0 gives
        // 2*923521 + 29791 = 1876833.
        return (((((titleHash * 31 + subtitleHash) * 31 + this.count) * 31 + this.level) * 31 + sourceHash) * 31 + helperHash) * 31 + this.options.hashCode();
    }

    @Override
    public String toString() {
        return Strings.decode("") + this.title + Strings.decode("") + this.subtitle + Strings.decode("") + this.count + Strings.decode("") + this.level + Strings.decode("") + this.source + Strings.decode("") + this.helper + Strings.decode("") + this.options + "";
    }
}
