package measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Stands in for the user-attribute lookup of play-services-measurement (not on Maven Central):
// it answers with the attributes the stand-in service holds.
public class UserAttributesTask implements Callable<List<UserAttribute>> {

    public final MeasurementServiceImpl service;
    public final AppInfoParcel appInfo;

    public UserAttributesTask(MeasurementServiceImpl service, AppInfoParcel appInfo) {
        this.service = service;
        this.appInfo = appInfo;
    }

    @Override
    public List<UserAttribute> call() {
        return new ArrayList<>(service.userAttributes);
    }
}
