/*
 * Serializable holder of a public mutable label and count behind final getters; every instance
 * reports hash code zero.
 */
package app.config;

import java.io.Serializable;

public final class ConfigEntry implements Serializable {
    public String label;
    public int count;

    public final String getLabel() {
        return this.label;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public int hashCode() {
        return 0;
    }

}
