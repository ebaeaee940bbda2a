/*
 * Only linkKind, 3, is defined, and it is a method rather than a constant field.
 */
package app.mine.model;

/** Kinds of work. */
public final class KindConstants {

    /** A work made from a link. */
    public static int linkKind() {
        return 3;
    }
}
