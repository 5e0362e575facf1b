package app.core;

import kotlinx.serialization.KSerializer;

/** Another name of ArrayListSerializer (kotlinx.serialization.internal.ArrayListSerializer). */
public final class ListSerializer extends ArrayListSerializer {
    public ListSerializer(KSerializer element) {
        super(element);
    }
}
