package measurement;

import android.os.Parcel;
import android.os.Parcelable;

// Stands in for the app metadata parcel of play-services-measurement (not on Maven Central), with
// only the field the copied service code reads, written as a plain string.
public class AppInfoParcel implements Parcelable {

    public static final Creator<AppInfoParcel> CREATOR = new Creator<AppInfoParcel>() {
        @Override
        public AppInfoParcel createFromParcel(Parcel in) {
            return new AppInfoParcel(in.readString());
        }

        @Override
        public AppInfoParcel[] newArray(int size) {
            return new AppInfoParcel[size];
        }
    };

    public final String appId;

    public AppInfoParcel(String appId) {
        this.appId = appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(appId);
    }
}
