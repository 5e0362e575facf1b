/*
 * Sets up, once per class load, the property metadata for getSupportStateDs and a DataStore-backed
 * property that stores preferences in a file named "support_state".
 */
package app.core;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class SupportStateStore {

    public static final KProperty[] supportStateDsProperties;
    public static final ReadOnlyProperty supportStateStore;

    static {
        NoReceiverProperty prop = new NoReceiverProperty(SupportStateStore.class, "supportStateDs", "getSupportStateDs(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        ReflectionSupport.factory.getClass();
        KProperty[] props = {prop};
        supportStateDsProperties = props;
        supportStateStore = DataStores.create("support_state");
    }
}
