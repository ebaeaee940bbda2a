/*
 * A Chunk that is also Parcelable and carries one mutable boolean toggle. As a chunk it stands for
 * itself and yields an empty list of sub-chunks. Android rebuilds instances from a Parcel through
 * the static CREATOR, which calls the Parcel constructor.
 */
package app.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import app.content.chunk.Chunk;
import app.util.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableFlag implements Chunk, Parcelable {

    public boolean toggle;
    /**
     * Android finds this field by name when unparcelling, so it has to stay public, static and
     * named CREATOR.
     */
    public final static Creator CREATOR = new Creator(null);

    public static final class Creator implements Parcelable.Creator<ParcelableFlag> {
        public Creator() {
        }

        @Override
        public ParcelableFlag[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator expects for
            // typed arrays.
            return new ParcelableFlag[size];
        }

        @Override
        public ParcelableFlag createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, Strings.decode(""));
            return new ParcelableFlag(in);
        }

        public Creator(DefaultConstructorMarker defaultsMarker) {
            this();
        }
    }

    public ParcelableFlag(int id, boolean toggle) {
        this.toggle = toggle;
    }

    public final void setFlag(boolean toggle) {
        this.toggle = toggle;
    }

    public final boolean isFlag() {
        return this.toggle;
    }

    @Override
    public List<Chunk> toChunks() {
        // Each call returns a new, empty ArrayList.
        return new ArrayList();
    }

    public ParcelableFlag(int id, boolean toggle, int mask, DefaultConstructorMarker defaultsMarker) {
        // Bit 2 of mask forces toggle to false; bit 1 is not checked.
        this(id, (mask & 2) != 0 ? false : toggle);
    }

    // Nothing is read from the parcel; the flag always starts out cleared.
    public ParcelableFlag(Parcel in) {
        this(0, false);
        Intrinsics.checkNotNullParameter(in, Strings.decode(""));
    }

    @Override
    public Chunk asChunk() {
        // A flag is its own chunk, so no wrapping object is made.
        return this;
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, Strings.decode(""));
    }
}
