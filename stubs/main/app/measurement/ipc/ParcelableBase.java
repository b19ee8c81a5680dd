package app.measurement.ipc;

// Stands in for the message base interface of the protobuf-lite copy shaded into
// play-services-measurement; PropertyParcel only extends it.
public interface ParcelableBase {
}
