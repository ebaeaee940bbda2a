/*
 * Holds one mutable static int, starting at 3, readable through getVersion.
 */
package app.core.model;

public final class ProtocolConfig {
    public static int version = 3;

    public static final int getVersion() {
        return version;
    }
}
