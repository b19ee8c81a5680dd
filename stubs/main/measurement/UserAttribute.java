package measurement;

// Stands in for a stored user attribute of play-services-measurement (not on Maven Central);
// only its name is read.
public class UserAttribute {

    public final String name;

    public UserAttribute(String name) {
        this.name = name;
    }
}
