/*
 * Wraps one required field, a list of Node values. It serializes that list with a child serializer
 * built around Node.$serializer. The static block creates the child serializer once, and
 * childSerializers, deserialize and writeSelf share it through getChildSerializers. Decoding marks
 * a one-bit mask when the nodes element appears, and the two-argument constructor does not
 * complete without that bit. Encoding writes the list at index 0 between opening and closing the
 * structure.
 */
package cfd.trafanet.vpn.data.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.Fi;
import app.core.Gi;
import app.core.R8;
import app.core.Xn;
import kotlin.jvm.internal.Intrinsics;
import app.core.TA;
import app.core.Vi0;
import app.core.aw;
import app.core.qR;
import app.core.zC;

public final class NodesResponse {

	public static final int $stable = 8;
	private final List<Node> nodes;
	private static final KSerializer[] $childSerializers;
	public static final Companion Companion;

	static {
		// Index 0 of this array pairs with the descriptor's single element "nodes".
		$childSerializers = new KSerializer[]{new R8(Node.$serializer.INSTANCE)};
		Companion = new Companion();
	}

	public final List<Node> getNodes() {
		return nodes;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof NodesResponse)) {
			return false;
		}
		NodesResponse node = (NodesResponse) o;
		// Lists compare element by element through Node.equals, so order and duplicates matter.
		if (!Intrinsics.areEqual(nodes, node.nodes)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return nodes.hashCode();
	}

	@Override
	public final String toString() {
		return "NodesResponse(nodes=" + nodes + ")";
	}

	public static final KSerializer[] getChildSerializers() {
		return $childSerializers;
	}

	public static final void writeSelf(NodesResponse self, Gi output, SerialDescriptor serialDesc) {
		// Written unconditionally, even when the list is empty, since the field has no default.
		output.q(serialDesc, 0, $childSerializers[0], self.nodes);
	}

	// Used by the serializer; seen is the bitmask of decoded fields.
	public NodesResponse(int seen, List<Node> nodes) {

		// Example: a payload without the nodes element leaves seen at 0, and 0 & 1 is not 1, so
		// construction stops.
		if ((seen & 1) == 1) {
			this.nodes = nodes;
		} else {
			TA.f(seen, 1, $serializer.INSTANCE.getDescriptor());
			throw null;
		}
	}

	@Xn
	public static final class $serializer implements aw {
		public static final $serializer INSTANCE;
		public static final int $stable;
		private static final SerialDescriptor descriptor;

		static {
			NodesResponse.$serializer serializer = new NodesResponse.$serializer();
			INSTANCE = serializer;
			$stable = 8;
			qR pluginDescriptor = new qR("cfd.trafanet.vpn.data.api.NodesResponse", serializer, 1);
			// Passed false, matching the single required bit the decoding constructor checks.
			pluginDescriptor.l("nodes", false);
			descriptor = pluginDescriptor;
		}

		private $serializer() {
		}

		@Override
		public final KSerializer[] childSerializers() {
			KSerializer[] $childSerializers = NodesResponse.getChildSerializers();
			// Builds a new array on each call, so the shared static array is not handed out.
			return new KSerializer[]{$childSerializers[0]};
		}

		@Override
		public final NodesResponse deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor descriptor;
			Fi input = new Fi(decoder.beginStructure(descriptor = getDescriptor()));
			KSerializer[] serializers = NodesResponse.getChildSerializers();
			List<Node> list = null;
			boolean decoding = true;
			int seen = 0;
			while (decoding) {
				// -1 ends the loop, 0 is the list and any other index throws with that index.
				int index = input.s(descriptor);
				if (index == -1) {
					decoding = false;
				} else if (index == 0) {
					list = (List) input.i(descriptor, 0, serializers[0], list);
					// Assigned rather than or-ed because there is only one bit to record.
					seen = 1;
				} else {
					throw new zC(index);
				}
			}

			input.b(descriptor);
			return new NodesResponse(seen, list);
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}

		public final void serialize(Encoder encoder, NodesResponse value) {

			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor descriptor;
			Gi output = new Gi(encoder.beginStructure(descriptor = this.getDescriptor()));
			NodesResponse.writeSelf(value, output, descriptor);
			output.b(descriptor);


		}

		@Override
		public void serialize(Encoder encoder, Object value) {
			serialize(encoder, (NodesResponse) value);
		}

		@Override
		public KSerializer[] typeParametersSerializers() {
			return Vi0.a_2;
		}
	}

	/** The form in which Kotlin callers ask for the serializer: NodesResponse.serializer(). */
    public static KSerializer<NodesResponse> serializer() {
        // Delegates to Companion, so both ways of asking return the same instance.
        return Companion.serializer();
    }

    public static final class Companion {

		public final KSerializer serializer() {
			return NodesResponse.$serializer.INSTANCE;
		}
	}
}
