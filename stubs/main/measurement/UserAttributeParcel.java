package measurement;

import android.os.Parcel;
import android.os.Parcelable;

// Stands in for the user attribute parcel of play-services-measurement (not on Maven Central), with
// only the field the copied service code reads, written as a plain string.
public class UserAttributeParcel implements Parcelable {

    public static final Creator<UserAttributeParcel> CREATOR = new Creator<UserAttributeParcel>() {
        @Override
        public UserAttributeParcel createFromParcel(Parcel in) {
            return new UserAttributeParcel(in.readString());
        }

        @Override
        public UserAttributeParcel[] newArray(int size) {
            return new UserAttributeParcel[size];
        }
    };

    public final String name;

    public UserAttributeParcel(String name) {
        this.name = name;
    }

    public UserAttributeParcel(UserAttribute attribute) {
        this(attribute.name);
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
