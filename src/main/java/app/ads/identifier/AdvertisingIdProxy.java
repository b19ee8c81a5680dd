/*
 * Client-side Binder proxy that asks a remote service for the advertising identifier and sets its
 * tracking-limited flag. Each call writes the interface token into a fresh request parcel and
 * hands it to transactRemote with a transaction code: 1 for the identifier, 2 for the flag. It
 * then reads the result from the returned reply and recycles that reply.
 */
package app.ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy implements AdvertisingIdService, IInterface {

    public final IBinder remote;

    @Override
    public final String getAdvertisingId() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        final Parcel reply = transactRemote(1, parcel);
        String adId = reply.readString();
        reply.recycle();
        return adId;
    }

    public AdvertisingIdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public final boolean setAdTrackingLimited(boolean trackingLimit) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int i = ParcelHelper.marker;
        // The boolean travels as an int, 1 for true and 0 for false; the reply is read back the
        // same way, any nonzero value meaning true.
        parcel.writeInt(trackingLimit ? 1 : 0);
        final Parcel reply = transactRemote(2, parcel);
        boolean readInt = reply.readInt() != 0;
        reply.recycle();
        return readInt;
    }

    /**
     * Sends the call synchronously (flag 0), and readException rethrows any exception the remote
     * side wrote into the reply. The request parcel is recycled in every case; on success the
     * caller owns the returned reply and must recycle it.
     */
    public final Parcel transactRemote(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

}
