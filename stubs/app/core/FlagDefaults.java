package app.core;

import java.util.function.Supplier;

/** Stands for Play services measurement's memoized supplier of the flag group that holds ClockSource.flag. */
public final class FlagDefaults {
    public static final Supplier<Object> supplier = () -> ClockSource.flag;
}
