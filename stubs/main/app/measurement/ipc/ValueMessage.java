package app.measurement.ipc;

// Stands in for the default message type of the protobuf-lite copy shaded into
// play-services-measurement; it is only a return type of ValueSource.
public interface ValueMessage {
}
