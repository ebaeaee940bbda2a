/*
 * Plain holder of three analytics strings, kept in public fields that the getters return
 * unchanged; nothing here fills them, so unset ones read as null.
 */
package app.core.info;

/** What the share sheet reports with its analytics events. */
public class ShareInfo {
    public String eventValue;
    public String eventLabel;
    public String eventExtra;

    public String getEventValue() {
        return eventValue;
    }

    public String getEventLabel() {
        return eventLabel;
    }

    public String getEventExtra() {
        return eventExtra;
    }
}
