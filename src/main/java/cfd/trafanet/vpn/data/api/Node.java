/*
 * Holds one server entry: code, name, flag, an optional online value, a count and a current
 * marker. It converts to and from a serialized structure through the nested $serializer. Decoding
 * walks element indices, records each field found in a bitmask and passes that mask to the
 * seven-argument constructor. That constructor does not complete unless the first three bits are
 * set, and it fills defaults for the rest. Encoding opens a structure from the shared descriptor,
 * lets writeSelf emit the fields and then closes it. Indices 0 to 5 must mean the same field in
 * the descriptor, childSerializers, deserialize and writeSelf.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.Fi;
import app.core.Gi;
import app.core.P5;
import app.core.Xn;
import app.core.j40;
import kotlin.jvm.internal.Intrinsics;
import app.core.Ps0;
import app.core.Qb;
import app.core.TA;
import app.core.Vi0;
import app.core.aw;
import app.core.fB;
import app.core.pD;
import app.core.qR;
import app.core.zC;

public final class Node {
	public static final int $stable = 0;
	public static final Companion Companion = new Companion();

	private final String code;
	private final String name;
	private final String flag;
	/**
	 * Nullable; left null when decoded input omits it.
	 */
	private final Integer online;
	private final int count;
	private final boolean current;

	public final String getCode() {
		return code;
	}

	public final boolean isCurrent() {
		return current;
	}

	public final String getFlag() {
		return flag;
	}

	public final String getName() {
		return name;
	}

	/**
	 * Compares all six fields; the reference fields use Kotlin's null-tolerant equality, count and
	 * current compare by value.
	 */
	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Node)) {
			return false;
		}
		Node node = (Node) o;
		if (!Intrinsics.areEqual(code, node.code)) {
			return false;
		}
		if (!Intrinsics.areEqual(name, node.name)) {
			return false;
		}
		if (!Intrinsics.areEqual(flag, node.flag)) {
			return false;
		}
		if (!Intrinsics.areEqual(online, node.online)) {
			return false;
		}
		if (count != node.count) {
			return false;
		}
		return current == node.current;
	}

	/**
	 * Mixes the same six fields that equals compares, so equal nodes hash alike.
	 */
	@Override
	public final int hashCode() {

		int hash = pD.g(pD.g(code.hashCode() * 31, 31, name), 31, flag);
		Integer online = this.online;
		// A null online contributes 0 instead of calling hashCode on it.
		int onlineHash = (hash + (online == null ? 0 : online.hashCode())) * 31;
		int countHash = pD.d(count, onlineHash, 31);
		return Boolean.hashCode(current) + countHash;

	}

	@Override
	public final String toString() {

		String code = this.code;
		String name = this.name;
		String flag = this.flag;
		Integer online = this.online;
		int count = this.count;
		boolean current = this.current;
		// Produces text of the form Node(code=..., name=..., flag=..., online=..., count=...,
		// current=...).
		return P5.l("Node(code=", code, ", name=", name, ", flag=").append(flag).append(", online=").append(online).append(", count=").append(count).append(", current=").append(current).append(")").toString();

	}

	@Xn
	public static final class $serializer implements aw {
		public static final $serializer INSTANCE = new $serializer();
		public static final int $stable;
		private static final SerialDescriptor descriptor;

		static {
			$stable = 8;
			// Element names are registered in the order that fixes indices 0 to 5. Code, name and
			// flag are passed false and the other three true, matching the three bits the decoding
			// constructor requires.
			qR pluginDescriptor = new qR("cfd.trafanet.vpn.data.api.Node", INSTANCE, 6);
			pluginDescriptor.l("code", false);
			pluginDescriptor.l("name", false);
			pluginDescriptor.l("flag", false);
			pluginDescriptor.l("online", true);
			pluginDescriptor.l("count", true);
			pluginDescriptor.l("current", true);
			descriptor = pluginDescriptor;
		}

		private $serializer() {
		}

		@Override
		public final KSerializer[] childSerializers() {
			fB intSerializer = fB.a;
			KSerializer nullableIntSerializer = Ps0.h(intSerializer);
			KSerializer[] serializers = new KSerializer[6];
			j40 stringSerializer = j40.a;
			serializers[0] = stringSerializer;
			serializers[1] = stringSerializer;
			serializers[2] = stringSerializer;
			serializers[3] = nullableIntSerializer;
			serializers[4] = intSerializer;
			serializers[5] = Qb.a;
			return serializers;
		}

		@Override
		public final Node deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor descriptor;
			// The descriptor is fetched once and reused for every read and for closing the
			// structure with input.b.
			Fi input = new Fi(decoder.beginStructure(descriptor = getDescriptor()));
			String code = null;
			String name = null;
			String flag = null;
			Integer online = null;
			boolean current = false;
			boolean decoding = true;
			// One bit per decoded element: 1 for code, 2 for name, 4 for flag, 8 for online, 16
			// for count, 32 for current.
			int seen = 0;
			int count = 0;
			while (decoding) {
				int index = input.s(descriptor);
				switch (index) {
					// An index of -1 ends the loop; any index outside -1 to 5 reaches the default
					// branch and throws with that index.
					case -1:
						decoding = false;
						break;
					case 0:
						code = input.l(descriptor, 0);
						seen |= 1;
						break;
					case 1:
						name = input.l(descriptor, 1);
						seen |= 2;
						break;
					case 2:
						flag = input.l(descriptor, 2);
						seen |= 4;
						break;
					case 3:
						online = (Integer) input.c(descriptor, 3, fB.a, online);
						seen |= 8;
						break;
					case 4:
						count = input.n(descriptor, 4);
						seen |= 16;
						break;
					case 5:
						current = input.f(descriptor, 5);
						seen |= 32;
						break;
					default:
						throw new zC(index);
				}
			}
			input.b(descriptor);
			// Example: input with only code, name and flag gives seen = 1|2|4 = 7, which passes
			// the constructor's check and leaves online null, count 0 and current false.
			return new Node(seen, code, name, flag, online, count, current);
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}

		public final void serialize(Encoder encoder, Node value) {

			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor descriptor;
			Gi output = new Gi(encoder.beginStructure(descriptor = getDescriptor()));
			Node.writeSelf(value, output, descriptor);
			output.b(descriptor);


		}

		@Override
		public void serialize(Encoder encoder, Object value) {
			// Bridges the untyped interface method; a value of another type fails the cast with
			// ClassCastException.
			serialize(encoder, (Node) value);
		}

		@Override
		public KSerializer[] typeParametersSerializers() {
			return Vi0.a_2;
		}
	}

	/**
	 * Starts online as null, count at 1 and current as false.
	 */
	public Node(String code, String name, String flag) {

		this.code = code;
		this.name = name;
		this.flag = flag;
		this.online = null;
		this.count = 1;
		this.current = false;
	}

	// Optional fields are written only when they differ from their defaults or the format asks for defaults.
	public static final void writeSelf(Node self, Gi output, SerialDescriptor serialDesc) {

		output.A(serialDesc, 0, self.code);
		output.A(serialDesc, 1, self.name);
		output.A(serialDesc, 2, self.flag);
		if (output.w(serialDesc) || self.online != null) {
			output.B(serialDesc, 3, fB.a, self.online);
		}

		// Because the test compares count with 0, a node made by the three-argument constructor
		// (count 1) writes its count every time.
		if (output.w(serialDesc) || self.count != 0) {
			output.e(4, self.count, serialDesc);
		}

		if (output.w(serialDesc) || self.current) {
			output.x(serialDesc, 5, self.current);
		}


	}

	// Used by the serializer; seen is the bitmask of decoded fields, the first three are required.
	public Node(int seen, String code, String name, String flag, Integer online, int count, boolean current) {

		// Example: seen = 27 sets the bits 1, 2, 8 and 16; 27 & 7 = 3, not 7, so the missing flag
		// bit stops construction.
		if ((seen & 7) == 7) {
			this.code = code;
			this.name = name;
			this.flag = flag;
			// Each optional field keeps the decoded value only if its bit is set, otherwise it
			// takes null, 0 or false.
			if ((seen & 8) == 0) {
				this.online = null;
			} else {
				this.online = online;
			}

			if ((seen & 16) == 0) {
				this.count = 0;
			} else {
				this.count = count;
			}

			if ((seen & 32) == 0) {
				this.current = false;
			} else {
				this.current = current;
			}
		} else {
			TA.f(seen, 7, $serializer.INSTANCE.getDescriptor());
			throw null;
		}
	}

	public static final class Companion {

		public final KSerializer serializer() {
			return Node.$serializer.INSTANCE;
		}
	}
}
