/*
 * Base class receives the element serializer.
 */
package app.core;

import kotlinx.serialization.KSerializer;

/** Another name of ArrayListSerializer (kotlinx.serialization.internal.ArrayListSerializer). */
public final class ElementListSerializer extends ArrayListSerializer {
    public ElementListSerializer(KSerializer element) {
        super(element);
    }
}
