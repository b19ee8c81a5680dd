package measurement;

// Stands in for the log helper of play-services-measurement (not on Maven Central). Values are
// logged as they are.
public final class LogUtils {
    public static Object safeString(String value) {
        return value;
    }
}
