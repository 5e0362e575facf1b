package app.core;

/** kotlin's SafePublicationLazyImpl (internal to the stdlib): the initializer may run more than once, the first value kept is read. */
public final class SafePublicationLazy extends LazyValue {
    public volatile Callback initializer;
    /**
     * Starts null here, not UninitializedValue.INSTANCE as in kotlin's SafePublicationLazyImpl, so
     * until a caller stores that marker, isInitialized gives true and getValue gives null without
     * running the initializer.
     */
    public volatile Object value;

    public SafePublicationLazy() {
        this(new Cell());
    }

    private SafePublicationLazy(Cell cell) {
        super(cell);
        cell.owner = this;
    }

    private static final class Cell implements kotlin.Lazy {
        SafePublicationLazy owner;

        @Override
        public Object getValue() {
            Object kept = owner.value;
            if (kept != UninitializedValue.INSTANCE) {
                return kept;
            }
            Callback initializer = owner.initializer;
            if (initializer != null) {
                Object made = initializer.invoke();
                synchronized (this) {
                    if (owner.value == UninitializedValue.INSTANCE) {
                        owner.value = made;
                        owner.initializer = null;
                        return made;
                    }
                }
            }
            return owner.value;
        }

        @Override
        public boolean isInitialized() {
            return owner.value != UninitializedValue.INSTANCE;
        }
    }
}
