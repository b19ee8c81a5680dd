package measurement;

// Stands in for the reserved-name check of play-services-measurement (not on Maven Central): names
// starting with an underscore belong to the SDK.
public final class ReservedNames {
    public static boolean isReserved(String name) {
        return name != null && name.startsWith("_");
    }
}
