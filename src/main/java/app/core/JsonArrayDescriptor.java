/*
 * Describes the JSON array type for kotlinx.serialization as a list of JsonElement. Questions
 * about elements, their descriptors, annotations and index lookup are passed to a list descriptor
 * built from the JsonElement serializer. Name, kind, element count and the nullable and inline
 * flags are answered with fixed values.
 */
package app.core;

import java.util.List;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.JsonElement;
import kotlin.jvm.internal.Intrinsics;

public final class JsonArrayDescriptor implements SerialDescriptor {
    public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();
    /**
     * The fixed serial name that getSerialName returns, whatever the delegate's name is.
     */
    public static final String SERIAL_NAME = "kotlinx.serialization.json.JsonArray";
    public final SerialDescriptor delegate = BuiltinSerializersKt.ListSerializer(JsonElement.Companion.serializer()).getDescriptor();

    public JsonArrayDescriptor() {
    }

    @Override
    public final List getAnnotations() {
        this.delegate.getClass();
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getElementName(int i) {
        this.delegate.getClass();
        return String.valueOf(i);
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return this.delegate.getElementDescriptor(i);
    }

    @Override
    public final SerialKind getKind() {
        this.delegate.getClass();
        return StructureKind.LIST.INSTANCE;
    }

    @Override
    public final boolean isNullable() {
        this.delegate.getClass();
        return false;
    }

    @Override
    public final String getSerialName() {
        return SERIAL_NAME;
    }

    @Override
    public final boolean isElementOptional(int i) {
        // The delegate is consulted but its answer is dropped, so every element is reported as
        // required.
        this.delegate.isElementOptional(i);
        return false;
    }

    @Override
    public final int getElementsCount() {
        // Reports one element position, as list descriptors in kotlinx.serialization do for their
        // single item type.
        this.delegate.getClass();
        return 1;
    }

    @Override
    public final List getElementAnnotations(int i) {
        this.delegate.getElementAnnotations(i);
        return EmptyList.INSTANCE;
    }

    @Override
    public final int getElementIndex(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        return this.delegate.getElementIndex(str);
    }

    @Override
    public final boolean isInline() {
        this.delegate.getClass();
        return false;
    }
}
