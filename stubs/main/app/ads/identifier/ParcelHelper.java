package app.ads.identifier;

// Stands in for the parcel codec of play-services-ads-identifier (not on Maven Central), which
// AdvertisingIdProxy reads once as a dead static; only that field is needed.
public final class ParcelHelper {
    public static int marker;
}
