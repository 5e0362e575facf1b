package app.core;

/** Stands for kotlin.Result.exceptionOrNull on a boxed result value. */
public final class ErrorExtractor {
    public static Throwable exceptionOf(Object result) {
        return result instanceof ResultFailure ? ((ResultFailure) result).exception : null;
    }
}
