package app.measurement.ipc;

// Stands in for the message-info interface of the protobuf-lite copy shaded into
// play-services-measurement, with the accessors UnsupportedValueSource implements.
public interface ValueSource {
    boolean getBooleanValue();

    int getCount();

    ValueMessage getDefaultMessage();
}
