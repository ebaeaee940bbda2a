/*
 * Tap actions share their numbers with record states: view is 1 and detail is 2, taken from
 * Record.Kind, and create is 0.
 */
package app.mine.work.action;

import app.db.Record;

/** What a tap on a work does, by the work's state. */
public final class Actions {
    public static final Actions INSTANCE = new Actions();

    /** Not created yet: create it. */
    public int getCreate() {
        return 0;
    }

    /** Created: view it. */
    public int getView() {
        return Record.Kind.getCode();
    }

    /** Failed: show its detail. */
    public int getDetail() {
        return Record.Kind.getFailedCode();
    }
}
