package measurement;

import android.os.Parcel;
import android.os.Parcelable;

// The measurement parcel stand-ins carry one string each, written plainly.
public abstract class StringParcel implements Parcelable {

    public final String name;

    protected StringParcel(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
    }
}
