package app.config;

import java.io.Serializable;

public final class ConfigEntry implements Serializable {

    public final String getLabel() {
        throw new NullPointerException();
    }

    public final int getCount() {
        throw new NullPointerException();
    }

    @Override
    public int hashCode() {
        return 0;
    }

}
