/*
 * Holds a named link with its url, icon url, description and enabled flag, with value-based
 * equality and hashing. It can be built from explicit strings, each required non-null, or from a
 * JSONObject whose four string members are copied in.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

import app.util.Strings;

import java.io.Serializable;

import org.json.JSONObject;

public final class LinkItem implements Serializable {
    public String description;
    public boolean enabled;
    public String iconUrl;
    public String name;
    public String url;

    public LinkItem(final String name, final String url, final String iconUrl, final String description, final boolean enabled) {
        Intrinsics.checkNotNullParameter(name, Strings.decode(""));
        Intrinsics.checkNotNullParameter(url, Strings.decode(""));
        Intrinsics.checkNotNullParameter(iconUrl, Strings.decode(""));
        Intrinsics.checkNotNullParameter(description, Strings.decode(""));
        this.name = name;
        this.url = url;
        this.iconUrl = iconUrl;
        this.description = description;
        this.enabled = enabled;
    }

    public LinkItem(final JSONObject obj) {
        // Starts from empty strings and enabled false, so any member missing from the JSON keeps
        // an empty string.
        this("", "", "", "", false);
        // The null check can only follow the delegating call, since this(...) must come first.
        Intrinsics.checkNotNullParameter(obj, Strings.decode(""));
        String optString;
        // org.json's optString returns "" for a missing key and turns non-string values into their
        // text, so the null branch is a guard only.
        if ((optString = obj.optString(Strings.decode(""))) == null) {
            optString = "";
        }
        this.name = optString;
        if ((optString = obj.optString(Strings.decode(""))) == null) {
            optString = "";
        }
        this.url = optString;
        if ((optString = obj.optString(Strings.decode(""))) == null) {
            optString = "";
        }
        this.iconUrl = optString;
        if ((optString = obj.optString(Strings.decode(""))) == null) {
            optString = "";
        }
        // enabled is not read from the JSON and stays false.
        this.description = optString;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LinkItem)) {
            return false;
        }
        final LinkItem linkItem = (LinkItem) o;
        // Equality covers all five fields, the same ones hashCode combines.
        return Intrinsics.areEqual(this.name, linkItem.name) && Intrinsics.areEqual(this.url, linkItem.url) && Intrinsics.areEqual(this.iconUrl, linkItem.iconUrl) && Intrinsics.areEqual(this.description, linkItem.description) && this.enabled == linkItem.enabled;
    }

    @Override
    public int hashCode() {
        final int nameHash = this.name.hashCode();
        final int urlHash = this.url.hashCode();
        final int iconUrlHash = this.iconUrl.hashCode();
        final int descriptionHash = this.description.hashCode();
        int enabled;
        if ((enabled = (this.enabled ? 1 : 0)) != 0) {
            enabled = 1;
        }
        // Example: name "a" (hash 97), the other strings empty (hash 0) and enabled true gives
        // (((97*31)*31)*31)*31 + 1 = 89581538.
        return (((nameHash * 31 + urlHash) * 31 + iconUrlHash) * 31 + descriptionHash) * 31 + enabled;
    }

    @Override
    public String toString() {
        return Strings.decode("") + this.name + Strings.decode("") + this.url + Strings.decode("") + this.iconUrl + Strings.decode("") + this.description + Strings.decode("") + this.enabled + "";
    }
}
