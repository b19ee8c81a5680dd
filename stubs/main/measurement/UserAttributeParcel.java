package measurement;

import android.os.Parcel;

// Stands in for the user attribute parcel of play-services-measurement (not on Maven Central), with
// only the field the copied service code reads.
public class UserAttributeParcel extends StringParcel {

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

    public UserAttributeParcel(String name) {
        super(name);
    }

    public UserAttributeParcel(UserAttribute attribute) {
        this(attribute.name);
    }
}
