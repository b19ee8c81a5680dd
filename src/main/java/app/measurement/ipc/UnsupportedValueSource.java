/*
 * A ValueSource whose three overrides each throw NoSuchMethodError, so any call through them fails
 * at runtime.
 */
package app.measurement.ipc;

public final class UnsupportedValueSource implements ValueSource {
    @Override
    public final boolean getBooleanValue() {
        throw new NoSuchMethodError();
    }

    @Override
    public final int getCount() {
        throw new NoSuchMethodError();
    }

    @Override
    public final ValueMessage getDefaultMessage() {
        throw new NoSuchMethodError();
    }
}
