/*
 * Each value matches the constant's position, from REF 0 to WRAPPER 2, and getValue returns it.
 */
package app.mine.model;

/** Layout of a work in the list, as its settings' type names it. */
public enum ItemType {
    REF(0), BOX(1), WRAPPER(2);

    private final int value;

    ItemType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
