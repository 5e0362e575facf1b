/*
 * Builds Kotlin property references that have no bound receiver, with owner, name, signature and
 * flags.
 */
package app.core;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1;

public class NoReceiverProperty extends PropertyReference1 {
    public NoReceiverProperty(Class owner, String name, String signature, int flags) {
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    public Object get(Object obj) {
        getGetter();
        // Always throws a NullPointerException after the getter lookup, so get never returns.
        throw null;
    }
}
