package app.core;

/** Stands for Compose foundation's BoundaryFunction (package-private there): the text range around an offset, packed as TextRange. */
public interface DurationProvider {
    long getDuration(TextMeasureRequest request, int offset);
}
