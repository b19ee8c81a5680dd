package measurement;

import android.os.IInterface;

// Stands in for the IMeasurementService binder interface of play-services-measurement (not on
// Maven Central). MeasurementServiceStub only casts itself to it; the calls go to
// MeasurementServiceImpl.
public interface MeasurementApi extends IInterface {
}
