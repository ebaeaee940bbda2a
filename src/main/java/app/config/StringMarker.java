package app.config;

import java.io.Serializable;

public final class StringMarker implements Serializable {
    public String text;
    // Path or URI of the snapshot's video; null when the snapshot has none.
    public String mp4File;

    public final String getText() {
        return this.text;
    }

    public final String getMp4File() {
        return this.mp4File;
    }

    @Override
    public int hashCode() {
        return this.getText().hashCode() * 31;
    }
}
