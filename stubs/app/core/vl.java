package app.core;

import coil.transition.CrossfadeTransition;

/** Coil's CrossfadeTransition.Factory(durationMillis) under R8's name. */
public final class vl extends LibraryValue {
    public vl(int durationMillis) {
        super(new CrossfadeTransition.Factory(durationMillis));
    }
}
