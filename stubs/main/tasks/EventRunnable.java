package tasks;

import measurement.EventParcel;
import measurement.MeasurementServiceImpl;

// Stands in for the queued log-event task of play-services-measurement (not on Maven Central).
// The stand-in service records it when queued and never runs it.
public class EventRunnable implements Runnable {

    public final MeasurementServiceImpl service;
    public final EventParcel event;
    public final String appId;

    public EventRunnable(MeasurementServiceImpl service, EventParcel event, String appId) {
        this.service = service;
        this.event = event;
        this.appId = appId;
    }

    @Override
    public void run() {
    }
}
