/*
 * Exposes one shared supplier whose get returns the current value of a holder built around a new
 * ValueSource, cast to SuppliedValue.
 */
package app.core;

public final class SingletonSupplier implements ValueProvider2 {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
    public final SupplierHolder holder;

    public SingletonSupplier() {
        ValueSource source = new ValueSource();
        holder = new SupplierHolder(source);
    }

    @Override
    public final Object get() {
        return (SuppliedValue) holder.value;
    }
}
