package measurement;

import android.os.Parcel;
import android.os.Parcelable;

// Stands in for the conditional user property parcel of play-services-measurement (not on Maven Central), with
// only the field the copied service code reads, written as a plain string.
public class ConditionalPropertyParcel implements Parcelable {

    public static final Creator<ConditionalPropertyParcel> CREATOR = new Creator<ConditionalPropertyParcel>() {
        @Override
        public ConditionalPropertyParcel createFromParcel(Parcel in) {
            return new ConditionalPropertyParcel(in.readString());
        }

        @Override
        public ConditionalPropertyParcel[] newArray(int size) {
            return new ConditionalPropertyParcel[size];
        }
    };

    public final String name;

    public ConditionalPropertyParcel(String name) {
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
