package measurement;

import android.os.Parcel;

// Stands in for the conditional user property parcel of play-services-measurement (not on Maven Central), with
// only the field the copied service code reads.
public class ConditionalPropertyParcel extends StringParcel {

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

    public ConditionalPropertyParcel(String name) {
        super(name);
    }
}
