package app.mine.entity;

import java.io.Serializable;

/** Where a create was started from. */
public final class SourceInfo implements Serializable {
    private String source;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
