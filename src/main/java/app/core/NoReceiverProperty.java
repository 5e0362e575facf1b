package app.core;

public class NoReceiverProperty extends PropertyRef {
    public NoReceiverProperty(Class owner, String name, String signature, int flags) {
        // Always uses NO_RECEIVER; the other arguments pass through unchanged.
        super(CallableRef.NO_RECEIVER, owner, name, signature, flags);
    }

    public Object get(Object obj) {
        getGetter();
        throw null;
    }
}
