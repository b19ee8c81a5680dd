package app.measurement.ipc;

import android.os.Parcel;
import android.os.Parcelable;

// Stands in for the parcel codec of play-services-measurement (not on Maven Central): a parcelable
// is read after an int flag, 0 meaning null, as Parcel.writeTypedObject writes it.
public final class ParcelUtils {
    // Read once by MeasurementServiceStub and then ignored.
    public static int sentinel;

    public static <T extends Parcelable> T readParcel(Parcel in, Parcelable.Creator<T> creator) {
        if (in.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(in);
    }
}
