package app.core;

/**
 * Stands for the Play services measurement flag (a long Phenotype flag) that CoreHelper.readFlag reads. No run
 * reaches the flag service, and the code names neither the flag nor its default, so it holds no value.
 */
public final class ClockSource {
    public static final ClockSource flag = new ClockSource();
    private Long value;

    public Object read() {
        return value;
    }
}
