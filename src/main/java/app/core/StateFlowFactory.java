/*
 * Builds ObservableState values, wrapping a null initial value as NullValue.INSTANCE so the state
 * is never constructed with a raw null; NONE and PENDING are two distinct named sentinels.
 */
package app.core;

public abstract class StateFlowFactory {
    public static final Sentinel NONE = new Sentinel(16, "NONE");
    public static final Sentinel PENDING = new Sentinel(16, "PENDING");

    public static final ObservableState createStateFlow(final Object initialValue) {
        Object value;
        if (initialValue == null) {
            value = NullValue.INSTANCE;
        } else {
            value = initialValue;
        }
        return new ObservableState(value);
    }
}
