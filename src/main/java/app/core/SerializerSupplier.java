/*
 * Lazily computes serializer data for a generated descriptor, with kind choosing the result. Kind
 * 0 gives the child serializers, or an empty array when there are none. Kind 1 gives the
 * descriptors of the type-parameter serializers. Any other kind gives a hash built from the owner
 * and its type-parameter descriptors.
 */
package app.core;

import java.util.ArrayList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SerializerSupplier implements Action {
    public final int kind;
    public final GeneratedDescriptor owner;

    public SerializerSupplier(GeneratedDescriptor owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    public final Object invoke() {
        int i = this.kind;
        GeneratedDescriptor descriptor = this.owner;
        switch (i) {
            case 0:
                KSerializer[] childSerializers = descriptor.generatedSerializer.childSerializers();
                return childSerializers == null ? SerializerArrays.EMPTY : childSerializers;
            case 1:
                KSerializer[] typeParametersSerializers = descriptor.generatedSerializer.typeParametersSerializers();
                ArrayList arrayList = null;
                // When there are no type-parameter serializers, a null list is passed to
                // DescriptorLists.toArray.
                if (typeParametersSerializers != null) {
                    arrayList = new ArrayList(typeParametersSerializers.length);
                    for (KSerializer serializer : typeParametersSerializers) {
                        arrayList.add(serializer.getDescriptor());
                    }
                }
                return DescriptorLists.toArray(arrayList);
            default:
                // Reading the lazy typeParameterDescriptors here may trigger the kind 1
                // computation.
                return DescriptorHashes.hashCodeOf(descriptor, (SerialDescriptor[]) ((LazyValue) descriptor.typeParameterDescriptors).getValue());
        }
    }
}
