/*
 * Counts of free uses; only remaining can be read back, through getCount, while total and used are
 * only stored by their setters.
 */
package app.image.model;

/** The user's free-use counts: total, used and remaining. */
public final class Stats {
    private int total;
    private int used;
    private int remaining;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public int getCount() {
        return remaining;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }
}
