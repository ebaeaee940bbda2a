/*
 * Serializable holder for a share destination's package and class names, a label and an integer
 * type. IntentBuilder.shareTo uses the names to pin an intent's component and shows the label in
 * its launch-failure toast.
 */
package app.share;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShareTarget implements Serializable {
    public String className;
    public String label;
    public String packageName;
    public int type;

    public ShareTarget() {
    }

    /**
     * shareTo requires both names to be non-null when a target is given.
     */
    public ShareTarget(int type, String label, String packageName, String className) {
        this();
        this.type = type;
        this.label = label;
        this.packageName = packageName;
        this.className = className;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with its default.
    public ShareTarget(int type, String label, String packageName, String className, int mask, DefaultConstructorMarker marker) {
        // For example mask 6 keeps type and className but passes null for label and packageName.
        this((mask & 1) != 0 ? 0 : type, (mask & 2) != 0 ? null : label, (mask & 4) != 0 ? null : packageName, (mask & 8) != 0 ? null : className);
    }

    public final String getClassName() {
        return this.className;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final int getType() {
        return this.type;
    }
}
