package measurement;

import android.os.Parcel;

// Stands in for the event parcel of play-services-measurement (not on Maven Central), with
// only the field the copied service code reads.
public class EventParcel extends StringParcel {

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

    public EventParcel(String name) {
        super(name);
    }
}
