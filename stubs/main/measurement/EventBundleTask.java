package measurement;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

// Stands in for the log-and-bundle task of play-services-measurement (not on Maven Central). It
// records the event on the service and answers with the event name's bytes in place of an
// encoded bundle.
public class EventBundleTask implements Callable<byte[]> {

    public final MeasurementServiceImpl service;
    public final EventParcel event;
    public final String appId;

    public EventBundleTask(MeasurementServiceImpl service, EventParcel event, String appId) {
        this.service = service;
        this.event = event;
        this.appId = appId;
    }

    @Override
    public byte[] call() {
        service.record("logAndBundle", event, appId);
        return event.name.getBytes(StandardCharsets.UTF_8);
    }
}
