/*
 * Carries a nonce string and an expiry in seconds, both required, and moves them to and from
 * serialized form through the nested $serializer. Decoding collects a two-bit mask, 1 for nonce
 * and 2 for expiresInSec. The three-argument constructor does not complete unless both bits are
 * set. Encoding always writes both fields, at indices 0 and 1, between opening and closing the
 * structure.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.Fi;
import app.core.Gi;
import kotlin.jvm.internal.Intrinsics;
import app.core.Xn;
import app.core.j40;
import app.core.TA;
import app.core.Vi0;
import app.core.aw;
import app.core.fB;
import app.core.qR;
import app.core.zC;

public final class NonceResponse {

	public static final int $stable = 0;
	private final String nonce;
	/**
	 * Read here only by equals, hashCode, toString and writeSelf.
	 */
	private final int expiresInSec;
	public static final Companion Companion = new Companion();

	public final String getNonce() {
		return nonce;
	}

	/**
	 * Compares nonce with null-tolerant equality, then the expiry by value.
	 */
	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof NonceResponse)) {
			return false;
		}
		NonceResponse node = (NonceResponse) o;
		if (!Intrinsics.areEqual(nonce, node.nonce)) {
			return false;
		}
		return expiresInSec == node.expiresInSec;
	}

	@Override
	public final int hashCode() {

		// Example: nonce "a" (hash 97) and expiry 60 give 97 * 31 + 60 = 3067.
		int hash = nonce.hashCode() * 31;
		return Integer.hashCode(expiresInSec) + hash;
	}

	@Override
	public final String toString() {
		return "NonceResponse(nonce=" + nonce + ", expiresInSec=" + expiresInSec + ")";
	}

	public static final void writeSelf(NonceResponse self, Gi output, SerialDescriptor serialDesc) {
		output.A(serialDesc, 0, self.nonce);
		// Neither field is optional, so both are written with no default check.
		output.e(1, self.expiresInSec, serialDesc);
	}

	// Used by the serializer; seen is the bitmask of decoded fields, both are required.
	public NonceResponse(int seen, int expiresInSec, String nonce) {
		// Example: seen = 1 (nonce only) gives 1 & 3 = 1, so construction stops; neither field has
		// a fallback value.
		if ((seen & 3) == 3) {
			this.nonce = nonce;
			// The argument order puts the expiry before the nonce, the reverse of the element
			// order, and deserialize passes them that way.
			this.expiresInSec = expiresInSec;
		} else {
			TA.f(seen, 3, $serializer.INSTANCE.getDescriptor());
			throw null;
		}
	}

	@Xn
	public static final class $serializer implements aw {
		public static final $serializer INSTANCE;
		public static final int $stable;
		private static final SerialDescriptor descriptor;

		static {
			NonceResponse.$serializer serializer = new NonceResponse.$serializer();
			INSTANCE = serializer;
			$stable = 8;
			// Two elements, both registered with false, matching the constructor's required mask
			// of 3.
			qR pluginDescriptor = new qR("cfd.trafanet.vpn.data.api.NonceResponse", serializer, 2);
			pluginDescriptor.l("nonce", false);
			pluginDescriptor.l("expiresInSec", false);
			descriptor = pluginDescriptor;
		}

		private $serializer() {
		}

		@Override
		public final KSerializer[] childSerializers() {
			// Order follows the element indices: nonce at 0, expiresInSec at 1.
			return new KSerializer[]{j40.a, fB.a};
		}

		@Override
		public final NonceResponse deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor descriptor;
			Fi input = new Fi(decoder.beginStructure(descriptor = getDescriptor()));
			// Starts at 0 but only reaches the object when bit 2 shows it was read.
			int expiresInSec = 0;
			String nonce = null;
			boolean decoding = true;
			int seen = 0;
			while (decoding) {
				int index = input.s(descriptor);
				if (index == -1) {
					decoding = false;
				} else if (index == 0) {
					nonce = input.l(descriptor, 0);
					seen |= 1;
				} else if (index == 1) {
					expiresInSec = input.n(descriptor, 1);
					seen |= 2;
				} else {
					// Any index other than -1, 0 or 1 throws with that index.
					throw new zC(index);
				}
			}

			input.b(descriptor);
			return new NonceResponse(seen, expiresInSec, nonce);
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}

		public final void serialize(Encoder encoder, NonceResponse value) {

			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor descriptor;
			Gi output = new Gi(encoder.beginStructure(descriptor = this.getDescriptor()));
			NonceResponse.writeSelf(value, output, descriptor);
			output.b(descriptor);


		}

		@Override
		public void serialize(Encoder encoder, Object value) {
			// Bridges the untyped interface method; a value of another type fails the cast with
			// ClassCastException.
			serialize(encoder, (NonceResponse) value);
		}

		@Override
		public KSerializer[] typeParametersSerializers() {
			return Vi0.a_2;
		}
	}

	/** The form in which Kotlin callers ask for the serializer: NonceResponse.serializer(). */
    public static KSerializer<NonceResponse> serializer() {
        // Delegates to Companion, so both ways of asking return the same instance.
        return Companion.serializer();
    }

    public static final class Companion {

		public final KSerializer serializer() {
			return NonceResponse.$serializer.INSTANCE;
		}
	}
}
