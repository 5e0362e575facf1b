package app.core;

/** kotlin's UnsafeLazyImpl (internal to the stdlib): the initializer runs at the first read, unguarded. */
public final class UnsafeLazy extends LazyValue {
    public Callback initializer;
    /**
     * Starts null, unlike kotlin's UnsafeLazyImpl; the initializer runs only after
     * UninitializedValue.INSTANCE is stored.
     */
    public Object value;

    public UnsafeLazy() {
        this(new Cell());
    }

    private UnsafeLazy(Cell cell) {
        super(cell);
        cell.owner = this;
    }

    private static final class Cell implements kotlin.Lazy {
        UnsafeLazy owner;

        @Override
        public Object getValue() {
            if (owner.value == UninitializedValue.INSTANCE) {
                owner.value = owner.initializer.invoke();
                owner.initializer = null;
            }
            return owner.value;
        }

        @Override
        public boolean isInitialized() {
            return owner.value != UninitializedValue.INSTANCE;
        }
    }
}
