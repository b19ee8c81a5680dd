/*
 * Unpacks Binder transactions for the measurement service and dispatches each one by code to the
 * MeasurementServiceImpl that this object is cast to. Each handler reads its arguments from the
 * data parcel in a fixed order and checks the app identity where needed. It then calls the
 * implementation directly, queues a task, or blocks on a worker-thread task and returns that
 * task's result. Every handled code writes the no-exception header before any result, so the
 * caller can read the reply. Unhandled codes return false, and incoming calls are checked against
 * the descriptor given to the constructor.
 */
package app.measurement.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import tasks.EventRunnable;
import com.google.android.gms.common.internal.Preconditions;
import measurement.AppInfoParcel;
import measurement.ConditionalPropertyParcel;
import measurement.EventBundleTask;
import measurement.EventParcel;
import measurement.LogUtils;
import measurement.MeasurementApi;
import measurement.MeasurementServiceImpl;
import measurement.ReservedNames;
import measurement.ServiceFutureTask;
import measurement.ServiceTask;
import measurement.TaskExecutor;
import measurement.UserAttribute;
import measurement.UserAttributeParcel;
import measurement.UserAttributesTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class MeasurementServiceStub extends Binder implements IInterface {
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result;
        boolean result2;
        // Codes above LAST_CALL_TRANSACTION are system transactions and get Binder's default
        // handling. Lower codes must carry this interface's token, and enforceInterface throws
        // SecurityException when the token does not match the descriptor.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            result = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(getInterfaceDescriptor());
            result = false;
        }
        if (result) {
            return true;
        }
        // The casts assume the concrete object is both a MeasurementApi and a
        // MeasurementServiceImpl; any other subclass fails here or in a case below with
        // ClassCastException.
        MeasurementApi measurementApi = (MeasurementApi) this;
        // These defaults are what gets written when a blocking task fails: a null list or array in
        // the reply, and a false debug flag unless the caller sets it.
        byte[] bundleBytes = null;
        ArrayList userAttributes = null;
        boolean isDebugEvent = false;
        switch (code) {
            case 1:
                // Each case reads arguments in the exact order the sender wrote them; swapping two
                // reads would deserialize the wrong types.
                EventParcel eventParcel = ParcelUtils.readParcel(data, EventParcel.CREATOR);
                AppInfoParcel appInfoParcel = ParcelUtils.readParcel(data, AppInfoParcel.CREATOR);
                ((MeasurementServiceImpl) measurementApi).logEvent(eventParcel, appInfoParcel);
                reply.writeNoException();
                return true;
            case 2:
                UserAttributeParcel userAttributeParcel = ParcelUtils.readParcel(data, UserAttributeParcel.CREATOR);
                AppInfoParcel appInfoParcel2 = ParcelUtils.readParcel(data, AppInfoParcel.CREATOR);
                ((MeasurementServiceImpl) measurementApi).setUserAttribute(userAttributeParcel, appInfoParcel2);
                reply.writeNoException();
                return true;
            case 3:
            case 8:
            default:
                // Codes 3, 8 and any unknown code return false, which tells Binder the transaction
                // was not handled. This is the only branch that assigns result2.
                result2 = false;
                break;
            case 4:
                AppInfoParcel appInfoParcel3 = ParcelUtils.readParcel(data, AppInfoParcel.CREATOR);
                MeasurementServiceImpl measurementServiceImpl = (MeasurementServiceImpl) measurementApi;
                measurementServiceImpl.validate(appInfoParcel3);
                // Codes 4, 6 and 18 queue the same task type and differ only in its int argument:
                // 2 here, 0 for code 6, 1 for code 18.
                measurementServiceImpl.enqueue(new ServiceTask(measurementServiceImpl, appInfoParcel3, 2));
                reply.writeNoException();
                return true;
            case 5:
                EventParcel eventParcel2 = ParcelUtils.readParcel(data, EventParcel.CREATOR);
                String appId = data.readString();
                // The second string is read and dropped only so that parcel reading stays aligned
                // with what the sender wrote.
                data.readString();
                MeasurementServiceImpl measurementServiceImpl6 = (MeasurementServiceImpl) measurementApi;
                Objects.requireNonNull(eventParcel2, "null reference");
                // checkNotEmpty throws IllegalArgumentException for a null or empty id, so an
                // empty appId never reaches validateAppId.
                Preconditions.checkNotEmpty(appId);
                measurementServiceImpl6.validateAppId(appId, true);
                measurementServiceImpl6.enqueue(new EventRunnable(measurementServiceImpl6, eventParcel2, appId));
                reply.writeNoException();
                return true;
            case 6:
                AppInfoParcel appInfoParcel4 = ParcelUtils.readParcel(data, AppInfoParcel.CREATOR);
                MeasurementServiceImpl measurementServiceImpl2 = (MeasurementServiceImpl) measurementApi;
                measurementServiceImpl2.validate(appInfoParcel4);
                measurementServiceImpl2.enqueue(new ServiceTask(measurementServiceImpl2, appInfoParcel4, 0));
                reply.writeNoException();
                return true;
            case 7:
                AppInfoParcel appInfoParcel5 = ParcelUtils.readParcel(data, AppInfoParcel.CREATOR);
                // Booleans travel as ints: any nonzero value means true, so 0 leaves the flag
                // false and 1 or -1 sets it.
                if (data.readInt() != 0) {
                    isDebugEvent = true;
                }
                MeasurementServiceImpl measurementServiceImpl3 = (MeasurementServiceImpl) measurementApi;
                measurementServiceImpl3.validate(appInfoParcel5);
                // Blocks the Binder thread until the worker finishes reading the stored
                // attributes.
                Future future = measurementServiceImpl3.app.getTaskExecutor().submit(new UserAttributesTask(measurementServiceImpl3, appInfoParcel5));
                try {
                    List list = (List) future.get();
                    userAttributes = new ArrayList(list.size());
                    for (UserAttribute userAttribute : (List<UserAttribute>) list) {
                        // Reserved names are filtered out unless the flag is set. For example,
                        // with the flag at 0, a user-chosen name and a reserved name yield a
                        // one-element list.
                        if (isDebugEvent || !ReservedNames.isReserved(userAttribute.name)) {
                            userAttributes.add(new UserAttributeParcel(userAttribute));
                        }
                    }
                } catch (InterruptedException | ExecutionException e) {
                    // If get fails, userAttributes is still null, and writeTypedList then writes a
                    // null list marker instead of an empty list.
                    measurementServiceImpl3.app.getLogger().error.logException("Failed to get user attributes. appId", LogUtils.safeString(appInfoParcel5.appId), e);
                }
                reply.writeNoException();
                reply.writeTypedList(userAttributes);
                return true;
            case 9:
                EventParcel eventParcel3 = ParcelUtils.readParcel(data, EventParcel.CREATOR);
                String bundleAppId = data.readString();
                MeasurementServiceImpl measurementServiceImpl4 = (MeasurementServiceImpl) measurementApi;
                Preconditions.checkNotEmpty(bundleAppId);
                Objects.requireNonNull(eventParcel3, "null reference");
                measurementServiceImpl4.validateAppId(bundleAppId, true);
                measurementServiceImpl4.app.getLogger().debug.log("Log and bundle. event", measurementServiceImpl4.app.getHelper().eventName(eventParcel3.name));
                Objects.requireNonNull(measurementServiceImpl4.app.environment.clock);
                // Milliseconds come from integer division of nanoTime; for example, 5,000,400,000
                // ns becomes 5000 ms, so sub-millisecond durations show as 0.
                long startMillis = System.nanoTime() / 1000000;
                TaskExecutor taskExecutor = measurementServiceImpl4.app.getTaskExecutor();
                EventBundleTask eventBundleTask = new EventBundleTask(measurementServiceImpl4, eventParcel3, bundleAppId);
                taskExecutor.checkRunning();
                // Wrapping the task lets the caller block on get below whichever path runs it.
                ServiceFutureTask serviceFutureTask = new ServiceFutureTask(taskExecutor, eventBundleTask, true, "Task exception on worker thread");
                // Run directly when already on the worker thread to avoid waiting on itself
                if (Thread.currentThread() == taskExecutor.workerThread) {
                    serviceFutureTask.run();
                } else {
                    taskExecutor.execute(serviceFutureTask);
                }
                try {
                    byte[] bytes = (byte[]) serviceFutureTask.get();
                    if (bytes == null) {
                        measurementServiceImpl4.app.getLogger().error.log("Log and bundle returned null. appId", LogUtils.safeString(bundleAppId));
                        // A null result is replaced by an empty array, so the size log reads 0 and
                        // the caller receives a non-null array.
                        bytes = new byte[0];
                    }
                    Objects.requireNonNull(measurementServiceImpl4.app.environment.clock);
                    long endMillis = System.nanoTime() / 1000000;
                    measurementServiceImpl4.app.getLogger().debug.logFormat("Log and bundle processed. event, size, time_ms", measurementServiceImpl4.app.getHelper().eventName(eventParcel3.name), bytes.length, endMillis - startMillis);
                    bundleBytes = bytes;
                } catch (InterruptedException | ExecutionException e) {
                    // On failure, bundleBytes stays null and writeByteArray writes a null marker
                    // in place of the bytes.
                    measurementServiceImpl4.app.getLogger().error.logFormat("Failed to log and bundle. appId, event, error", LogUtils.safeString(bundleAppId), measurementServiceImpl4.app.getHelper().eventName(eventParcel3.name), e);
                }
                reply.writeNoException();
                reply.writeByteArray(bundleBytes);
                return true;
            case 10:
                ((MeasurementServiceImpl) measurementApi).setUserPropertyInternal(data.readLong(), data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                return true;
            case 11:
                // The app info is read inline, and the returned id is written after the
                // no-exception header.
                String appInstanceId = ((MeasurementServiceImpl) measurementApi).getAppInstanceId(ParcelUtils.readParcel(data, AppInfoParcel.CREATOR));
                reply.writeNoException();
                reply.writeString(appInstanceId);
                return true;
            case 12:
                ConditionalPropertyParcel propertyParcel = ParcelUtils.readParcel(data, ConditionalPropertyParcel.CREATOR);
                AppInfoParcel appInfoParcel6 = ParcelUtils.readParcel(data, AppInfoParcel.CREATOR);
                ((MeasurementServiceImpl) measurementApi).setConditionalProperty(propertyParcel, appInfoParcel6);
                reply.writeNoException();
                return true;
            case 13:
                ConditionalPropertyParcel propertyParcel2 = ParcelUtils.readParcel(data, ConditionalPropertyParcel.CREATOR);
                ((MeasurementServiceImpl) measurementApi).clearConditionalProperty(propertyParcel2);
                reply.writeNoException();
                return true;
            case 14:
                String origin = data.readString();
                String name = data.readString();
                int sentinelValue = ParcelUtils.sentinel;
                // This code reads origin, name, the int flag and then the app info; the flag's
                // position between the strings and the parcel must match the sender.
                if (data.readInt() != 0) {
                    isDebugEvent = true;
                }
                AppInfoParcel appInfoParcel7 = ParcelUtils.readParcel(data, AppInfoParcel.CREATOR);
                List conditionalProperties = ((MeasurementServiceImpl) measurementApi).getConditionalProperties(origin, name, isDebugEvent, appInfoParcel7);
                reply.writeNoException();
                reply.writeTypedList(conditionalProperties);
                return true;
            case 15:
                String attributeAppId = data.readString();
                String attributeOrigin = data.readString();
                String attributeName = data.readString();
                int sentinelValue2 = ParcelUtils.sentinel;
                // Unlike code 14, this code takes a plain appId string instead of an app info
                // parcel and reads the flag last.
                if (data.readInt() != 0) {
                    isDebugEvent = true;
                }
                List userAttributesByOrigin = ((MeasurementServiceImpl) measurementApi).getUserAttributesByOrigin(attributeAppId, attributeOrigin, attributeName, isDebugEvent);
                reply.writeNoException();
                reply.writeTypedList(userAttributesByOrigin);
                return true;
            case 16:
                String conditionalOrigin = data.readString();
                String conditionalName = data.readString();
                AppInfoParcel appInfoParcel8 = ParcelUtils.readParcel(data, AppInfoParcel.CREATOR);
                List conditionalPropertiesFor = ((MeasurementServiceImpl) measurementApi).getConditionalPropertiesFor(conditionalOrigin, conditionalName, appInfoParcel8);
                reply.writeNoException();
                reply.writeTypedList(conditionalPropertiesFor);
                return true;
            case 17:
                String propertyAppId = data.readString();
                String propertyOrigin = data.readString();
                String propertyName = data.readString();
                List userProperties = ((MeasurementServiceImpl) measurementApi).getUserProperties(propertyAppId, propertyOrigin, propertyName);
                reply.writeNoException();
                reply.writeTypedList(userProperties);
                return true;
            case 18:
                AppInfoParcel appInfoParcel9 = ParcelUtils.readParcel(data, AppInfoParcel.CREATOR);
                MeasurementServiceImpl measurementServiceImpl5 = (MeasurementServiceImpl) measurementApi;
                // Only the app id is checked here, with a false flag, rather than the full
                // validate that codes 4 and 6 use.
                measurementServiceImpl5.validateAppId(appInfoParcel9.appId, false);
                measurementServiceImpl5.enqueue(new ServiceTask(measurementServiceImpl5, appInfoParcel9, 1));
                reply.writeNoException();
                return true;
        }
        return result2;
    }

    public MeasurementServiceStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }
}
