/*
 * Mutable grid position of row and column with an optional text, compared and hashed over all
 * three. Several constructors fill in defaults, row and column falling back to 0 and text to null,
 * chosen by a bit mask.
 */
package app.core.model;

import app.util.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Position {
    public int column;
    public int row;
    public String text;

    /**
     * Parameters run row, column, text, which is also the order equals, hashCode and toString use,
     * even though the fields are declared column first.
     */
    public Position(int row, int column, String text) {
        this.row = row;
        this.column = column;
        this.text = text;
    }

    public final void setRow(int row) {
        this.row = row;
    }

    public final int getColumn() {
        return this.column;
    }

    public final int getRow() {
        return this.row;
    }

    public final void setColumn(int column) {
        this.column = column;
    }

    public Position(int row, int column, String text, int mask, DefaultConstructorMarker defaultsMarker) {
        // Bit 1 zeroes row, bit 2 zeroes column and bit 4 nulls text; the no-argument constructor
        // passes 7 to default all three.
        this((mask & 1) != 0 ? 0 : row, (mask & 2) != 0 ? 0 : column, (mask & 4) != 0 ? null : text);
    }

    public Position() {
        this(0, 0, null, 7, null);
    }

    // Kotlin callers leave the text to its default.
    public Position(int row, int column) {
        // Mask 4 touches only text, so row and column stay as given.
        this(row, column, null, 4, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Position)) {
            return false;
        }
        Position other = (Position) obj;
        if (this.row != other.row) {
            return false;
        }
        if (this.column != other.column) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Row is weighted by 31 squared and column by 31, so row 1, column 2 with null text hashes
        // to (31 + 2) * 31 = 1023.
        int positionPart = ((this.row * 31) + this.column) * 31;
        String textValue = this.text;
        return positionPart + (textValue == null ? 0 : textValue.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(Strings.decode(""));
        sb.append(this.row);
        sb.append(Strings.decode(""));
        sb.append(this.column);
        sb.append(Strings.decode(""));
        sb.append(this.text);
        sb.append(')');
        return sb.toString();
    }
}
