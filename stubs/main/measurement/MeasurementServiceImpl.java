package measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.measurement.ipc.MeasurementServiceStub;

// Stands in for the measurement service of play-services-measurement (not on Maven Central). It
// does no measurement: each call that MeasurementServiceStub hands over is recorded in
// `received`, so a caller can see what arrived and with which arguments.
public class MeasurementServiceImpl extends MeasurementServiceStub implements MeasurementApi {

    public final MeasurementApp app = new MeasurementApp();

    // One entry per call: the method name, then its arguments.
    public final List<Object[]> received = new ArrayList<>();

    // What UserAttributesTask returns; empty unless a caller fills it.
    public final List<UserAttribute> userAttributes = new ArrayList<>();

    public final String appInstanceId = UUID.randomUUID().toString();

    public MeasurementServiceImpl() {
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    void record(Object... call) {
        received.add(call);
    }

    public void logEvent(EventParcel event, AppInfoParcel appInfo) {
        record("logEvent", event, appInfo);
    }

    public void setUserAttribute(UserAttributeParcel attribute, AppInfoParcel appInfo) {
        record("setUserAttribute", attribute, appInfo);
    }

    public void validate(AppInfoParcel appInfo) {
        record("validate", appInfo);
    }

    public void validateAppId(String appId, boolean strict) {
        record("validateAppId", appId, strict);
    }

    // Queued tasks are only recorded, never run.
    public void enqueue(Runnable task) {
        record("enqueue", task);
    }

    public void setUserPropertyInternal(long timestamp, String name, String origin, String appId) {
        record("setUserPropertyInternal", timestamp, name, origin, appId);
    }

    public String getAppInstanceId(AppInfoParcel appInfo) {
        record("getAppInstanceId", appInfo);
        return appInstanceId;
    }

    public void setConditionalProperty(ConditionalPropertyParcel property, AppInfoParcel appInfo) {
        record("setConditionalProperty", property, appInfo);
    }

    public void clearConditionalProperty(ConditionalPropertyParcel property) {
        record("clearConditionalProperty", property);
    }

    public List<ConditionalPropertyParcel> getConditionalProperties(String origin, String name, boolean includeReserved, AppInfoParcel appInfo) {
        record("getConditionalProperties", origin, name, includeReserved, appInfo);
        return new ArrayList<>();
    }

    public List<UserAttributeParcel> getUserAttributesByOrigin(String appId, String origin, String name, boolean includeReserved) {
        record("getUserAttributesByOrigin", appId, origin, name, includeReserved);
        return new ArrayList<>();
    }

    public List<ConditionalPropertyParcel> getConditionalPropertiesFor(String origin, String name, AppInfoParcel appInfo) {
        record("getConditionalPropertiesFor", origin, name, appInfo);
        return new ArrayList<>();
    }

    public List<UserAttributeParcel> getUserProperties(String appId, String origin, String name) {
        record("getUserProperties", appId, origin, name);
        return new ArrayList<>();
    }
}
