/*
 * A marker interface that combines ParcelableBase with Cloneable and declares no methods.
 */
package app.measurement.ipc;

public interface PropertyParcel extends ParcelableBase, Cloneable {
}
