/*
 * Holds the JSON text as given; nothing here parses or checks it.
 */
package app.mine.entity;

import java.io.Serializable;

/** Extra data of a work, kept as JSON. */
public final class Payload implements Serializable {
    private final String json;

    public Payload(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }
}
