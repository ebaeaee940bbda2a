package app.config;

import java.io.Serializable;

public final class StringMarker implements Serializable {
    // Always throws a NullPointerException.
    public final String getText() {
        throw null;
    }

    @Override
    public int hashCode() {
        return this.getText().hashCode() * 31;
    }
}
