package compat;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the outside IPC SDK's binder parcel: carries a binder in a Bundle where
 * Bundle.putBinder is missing.
 */
public final class BinderParcel {

    public static final class Holder implements Parcelable {

        public final IBinder binder;

        public Holder(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStrongBinder(binder);
        }

        public static final Creator<Holder> CREATOR = new Creator<Holder>() {
            @Override
            public Holder createFromParcel(Parcel source) {
                return new Holder(source.readStrongBinder());
            }

            @Override
            public Holder[] newArray(int size) {
                return new Holder[size];
            }
        };
    }
}
