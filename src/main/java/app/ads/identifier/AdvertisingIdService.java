/*
 * Binder interface for reading the advertising identifier and setting the tracking-limited flag.
 */
package app.ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface{

    String getAdvertisingId() throws RemoteException;

    boolean setAdTrackingLimited(boolean trackingLimit) throws RemoteException;
}
