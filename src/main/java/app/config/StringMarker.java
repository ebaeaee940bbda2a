package app.config;

import kotlin.jvm.internal.Intrinsics;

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
    public boolean equals(Object o) {
        return this == o || o instanceof StringMarker && Intrinsics.areEqual(this.text, ((StringMarker) o).text) && Intrinsics.areEqual(this.mp4File, ((StringMarker) o).mp4File);
    }

    @Override
    public int hashCode() {
        return this.getText().hashCode() * 31 + (this.mp4File == null ? 0 : this.mp4File.hashCode());
    }
}
