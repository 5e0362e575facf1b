package app.core;

import kotlinx.serialization.KSerializer;

/** Another name of ArrayListSerializer (kotlinx.serialization.internal.ArrayListSerializer). */
public final class R8 extends ArrayListSerializer {
    public R8(KSerializer element) {
        super(element);
    }
}
