package app.core;

/** Coil's ImageRequest under R8's name. */
public final class Mz extends LibraryValue {
    Mz(coil.request.ImageRequest request) {
        super(request);
    }
}
