package measurement;

import android.os.Parcel;
import android.os.Parcelable;

// Stands in for the event parcel of play-services-measurement (not on Maven Central), with
// only the field the copied service code reads, written as a plain string.
public class EventParcel implements Parcelable {

    public static final Creator<EventParcel> CREATOR = new Creator<EventParcel>() {
        @Override
        public EventParcel createFromParcel(Parcel in) {
            return new EventParcel(in.readString());
        }

        @Override
        public EventParcel[] newArray(int size) {
            return new EventParcel[size];
        }
    };

    public final String name;

    public EventParcel(String name) {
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
