package measurement;

// Stands in for a queued service task of play-services-measurement (not on Maven Central). The
// stand-in service records it when queued and never runs it.
public class ServiceTask implements Runnable {

    public final MeasurementServiceImpl service;
    public final AppInfoParcel appInfo;
    public final int kind;

    public ServiceTask(MeasurementServiceImpl service, AppInfoParcel appInfo, int kind) {
        this.service = service;
        this.appInfo = appInfo;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
