/*
 * Singleton provider whose get returns the Flags instance held by a ContinuationImpl2 that wraps a
 * new FlagsImpl; prefetch just calls get on the shared INSTANCE.
 */
package app.core;

public final class LazyProvider implements ValueProvider2 {
    public static final LazyProvider INSTANCE = new LazyProvider();
    public final ContinuationImpl2 holder;

    public LazyProvider() {
        FlagsImpl flagsImpl = new FlagsImpl();
        this.holder = new ContinuationImpl2(flagsImpl);
    }

    @Override // app.core.ValueProvider2
    public final Object get() {
        return (Flags) holder.instance;
    }

    public static void prefetch() {
        INSTANCE.get();
    }
}
