/*
 * Wraps a list of `Node` objects as a single value that can be stored and read back through
 * kotlinx.serialization. The one element, `nodes`, is required. While decoding, `deserialize`
 * reads element 0 with the shared list serializer and sets bit 1 in `seen`, and the `seen`
 * constructor rejects input that lacks it. While encoding, `write$Self` always writes the list.
 * `Companion` and the static `serializer()` return the single `$serializer` instance.
 */
package cfd.trafanet.vpn.data.store;

import cfd.trafanet.vpn.data.api.Node;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.CompositeDecoder;
import app.core.CompositeEncoder;
import app.core.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import app.core.ListSerializer;
import app.core.PluginExceptions;
import app.core.PluginGeneratedSerialDescriptor;
import app.core.RuntimeMarker;
import app.core.SerializerDefaults;
import app.core.UnknownFieldException;

public final class NodesCacheBlob {
    private final List<Node> nodes;
    public static final NodesCacheBlob.Companion Companion = new NodesCacheBlob.Companion();
    /**
     * A single `ListSerializer` is built once and shared by `write$Self`, `childSerializers` and
     * `deserialize`. Slot 0 corresponds to the `nodes` element.
     */
    private static final KSerializer[] $childSerializers = {new ListSerializer(Node.$serializer.INSTANCE)};

    // Used when decoding; the nodes field is required.
    public NodesCacheBlob(int seen, List nodes) {
        // For example, decoding `{}` leaves `seen = 0`, and since `1 != 0` a missing-field
        // exception names the absent element from the descriptor.
        if (1 != (seen & 1)) {
            PluginExceptions.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // `throw null` raises a `NullPointerException`, so this branch can never fall through
            // to the assignment.
            throw null;
        }
        this.nodes = nodes;
    }

    /**
     * Callers use this constructor to build a blob directly; it skips the `seen` check.
     */
    public NodesCacheBlob(List nodes) {
        super();
        this.nodes = nodes;
    }

    public static final KSerializer[] getChildSerializers() {
        return $childSerializers;
    }

    public static final void write$Self(NodesCacheBlob self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // A required element has no default to skip, so the list is always written, even when it
        // is empty.
        output.encodeSerializableElement(serialDesc, 0, $childSerializers[0], self.nodes);
    }

    public final List getNodes() {
        return this.nodes;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NodesCacheBlob)) {
            return false;
        } else {
            final NodesCacheBlob that = (NodesCacheBlob)other;
            if (!Intrinsics.areEqual(this.nodes, that.nodes)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        // This uses the list's element-by-element hash, which agrees with `equals` comparing the
        // lists.
        return this.nodes.hashCode();
    }

    public final String toString() {
        return "NodesCacheBlob(nodes=" + this.nodes + ")";
    }

    /** The form in which Kotlin callers ask for the serializer: NodesCacheBlob.serializer(). */
    public static KSerializer<NodesCacheBlob> serializer() {
        return Companion.serializer();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return NodesCacheBlob.$serializer.INSTANCE;
        }
    }

    @RuntimeMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final NodesCacheBlob.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        private $serializer() {
        }

        static {
            NodesCacheBlob.$serializer instance = new NodesCacheBlob.$serializer();
            INSTANCE = instance;
            // There is one element, and the `false` flag marks `nodes` as required, which matches
            // the check in the `seen` constructor.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("cfd.trafanet.vpn.data.store.NodesCacheBlob", instance, 1);
            serialDescriptor.addElement("nodes", false);
            descriptor = serialDescriptor;
        }

        public final KSerializer[] childSerializers() {
            // This returns the same shared list serializer rather than building a new one.
            return new KSerializer[]{NodesCacheBlob.getChildSerializers()[0]};
        }

        public final NodesCacheBlob deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = new CompositeDecoder(decoder.beginStructure(descriptor));
            KSerializer[] $childSerializers = NodesCacheBlob.getChildSerializers();
            Object nodes = null;
            boolean reading = true;
            int seen = 0;

            while(reading) {
                // -1 ends the loop; any index other than 0 throws `UnknownFieldException`.
                int index = composite.decodeElementIndex(descriptor);
                switch(index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The list read so far is passed as the previous value for this element.
                        nodes = composite.decodeSerializableElement(descriptor, 0, $childSerializers[0], nodes);
                        seen |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            composite.endStructure(descriptor);
            // The required-field check runs in the constructor, not here.
            return new NodesCacheBlob(seen, (List)nodes);
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, NodesCacheBlob value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = new CompositeEncoder(encoder.beginStructure(descriptor));
            // The structure must be opened before `write$Self` runs and closed after it returns.
            NodesCacheBlob.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // This bridge takes an untyped value and casts it, so a value of the wrong type fails
            // with `ClassCastException`.
            serialize(encoder, (NodesCacheBlob)value);
        }

        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so an empty array is returned.
            return SerializerDefaults.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
