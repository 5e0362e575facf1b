/*
 * Builds the body for creating a payment: a service id, an email, a pay system and an optional
 * target user service id. It is serialized through the nested $serializer. The public
 * four-argument constructor insists on a non-null email. The decoding path instead collects a
 * four-bit mask, and the five-argument constructor requires the first three bits and defaults the
 * target id to null. writeSelf emits the three required fields each time and the target id only
 * under its stated condition.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.Fi;
import app.core.Gi;
import kotlin.jvm.internal.Intrinsics;
import app.core.Ps0;
import app.core.Xn;
import app.core.j40;
import app.core.TA;
import app.core.Vi0;
import app.core.aw;
import app.core.fB;
import app.core.pD;
import app.core.qR;
import app.core.zC;

public final class PaymentCreateRequest {

	public static final int $stable = 0;
	private final int serviceId;
	private final String email;
	private final String paySystem;
	/**
	 * Nullable; null is both the decoding default and the value writeSelf may skip.
	 */
	private final Integer targetUserServiceId;
	public static final Companion Companion = new Companion();

	/**
	 * Compares all four fields; serviceId by value, the others with null-tolerant equality.
	 */
	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof PaymentCreateRequest)) {
			return false;
		}
		PaymentCreateRequest request = (PaymentCreateRequest) o;
		if (serviceId != request.serviceId) {
			return false;
		}
		if (!Intrinsics.areEqual(email, request.email)) {
			return false;
		}
		if (!Intrinsics.areEqual(paySystem, request.paySystem)) {
			return false;
		}
		if (!Intrinsics.areEqual(targetUserServiceId, request.targetUserServiceId)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {

		int hash = pD.g(pD.g(Integer.hashCode(serviceId) * 31, 31, email), 31, paySystem);
		Integer targetUserServiceId = this.targetUserServiceId;
		// A null targetUserServiceId adds 0 instead of calling hashCode on it.
		return hash + (targetUserServiceId == null ? 0 : targetUserServiceId.hashCode());
	}

	@Override
	public final String toString() {
		return "PaymentCreateRequest(serviceId=" + serviceId + ", email=" + email + ", paySystem=" + paySystem + ", targetUserServiceId=" + targetUserServiceId + ")";
	}

	public PaymentCreateRequest(int serviceId, String email, String paySystem, Integer targetUserServiceId) {
		// Only email is checked here; a null email makes this Kotlin check throw before any field
		// is set.
		Intrinsics.checkNotNullParameter(email, "email");
		this.serviceId = serviceId;
		this.email = email;
		this.paySystem = paySystem;
		this.targetUserServiceId = targetUserServiceId;
	}

	@Xn
	public static final class $serializer implements aw {
		public static final $serializer INSTANCE;
		public static final int $stable;
		private static final SerialDescriptor descriptor;

		static {
			PaymentCreateRequest.$serializer serializer = new PaymentCreateRequest.$serializer();
			INSTANCE = serializer;
			$stable = 8;
			qR pluginDescriptor = new qR("cfd.trafanet.vpn.data.api.PaymentCreateRequest", serializer, 4);
			// serviceId, email and paySystem are registered with false and targetUserServiceId
			// with true, matching the mask 7 that the decoding constructor requires.
			pluginDescriptor.l("serviceId", false);
			pluginDescriptor.l("email", false);
			pluginDescriptor.l("paySystem", false);
			pluginDescriptor.l("targetUserServiceId", true);
			descriptor = pluginDescriptor;
		}

		private $serializer() {
		}

		@Override
		public final KSerializer[] childSerializers() {
			// Index 0 and index 3 both start from this serializer object, index 3 through an extra
			// wrapping call, in line with the int and Integer field types.
			fB intSerializer = fB.a;
			KSerializer[] serializers = new KSerializer[4];
			serializers[0] = intSerializer;
			j40 stringSerializer = j40.a;
			serializers[1] = stringSerializer;
			serializers[2] = stringSerializer;
			serializers[3] = Ps0.h(intSerializer);
			return serializers;
		}

		@Override
		public final PaymentCreateRequest deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor descriptor;
			Fi input = new Fi(decoder.beginStructure(descriptor = getDescriptor()));
			// Acts as the loop flag and becomes 0 only when the index is -1.
			int switchIndicator = 1;
			int seen = 0;
			int serviceId = 0;
			Integer targetUserServiceId = null;
			String email = null;
			String paySystem = null;
			while (switchIndicator != 0) {
				int index = input.s(descriptor);
				// The nested tests check -1, 0, 1, 2 and 3 in turn; any other index throws with
				// that index.
				if (index != -1) {
					if (index != 0) {
						if (index != 1) {
							if (index != 2) {
								if (index == 3) {
									targetUserServiceId = (Integer) input.c(descriptor, 3, fB.a, targetUserServiceId);
									seen |= 8;
								} else {
									throw new zC(index);
								}
							} else {
								paySystem = input.l(descriptor, 2);
								seen |= 4;
							}
						} else {
							email = input.l(descriptor, 1);
							seen |= 2;
						}
					} else {
						serviceId = input.n(descriptor, 0);
						seen |= 1;
					}
				} else {
					switchIndicator = 0;
				}
			}

			input.b(descriptor);
			// Example: serviceId, email and paySystem without a target give seen = 1|2|4 = 7;
			// adding the target gives 15. Both pass the constructor's 7-check.
			return new PaymentCreateRequest(seen, serviceId, targetUserServiceId, email, paySystem);
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}

		public final void serialize(Encoder encoder, PaymentCreateRequest value) {

			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor descriptor;
			Gi output = new Gi(encoder.beginStructure(descriptor = getDescriptor()));
			PaymentCreateRequest.writeSelf(value, output, descriptor);
			output.b(descriptor);


		}

		@Override
		public void serialize(Encoder encoder, Object value) {
			serialize(encoder, (PaymentCreateRequest) value);
		}

		@Override
		public KSerializer[] typeParametersSerializers() {
			return Vi0.a_2;
		}
	}

	// The optional target id is written only when set or when the format asks for defaults.
	public static final void writeSelf(PaymentCreateRequest request, Gi output, SerialDescriptor serialDesc) {

		// Field order and indices follow the descriptor: serviceId 0, email 1, paySystem 2.
		output.e(0, request.serviceId, serialDesc);
		output.A(serialDesc, 1, request.email);
		output.A(serialDesc, 2, request.paySystem);
		if (output.w(serialDesc) || request.targetUserServiceId != null) {
			output.B(serialDesc, 3, fB.a, request.targetUserServiceId);
		}


	}

	// Used by the serializer; seen is the bitmask of decoded fields, the first three are required.
	public PaymentCreateRequest(int seen, int serviceId, Integer targetUserServiceId, String email, String paySystem) {

		// Example: seen = 13 sets the bits 1, 4 and 8 but not 2 (email); 13 & 7 = 5, so
		// construction stops.
		if ((seen & 7) == 7) {
			this.serviceId = serviceId;
			this.email = email;
			this.paySystem = paySystem;
			// Bit 8 marks a decoded target id; without it the field is null even if a value was
			// passed.
			if ((seen & 8) == 0) {
				this.targetUserServiceId = null;
			} else {
				this.targetUserServiceId = targetUserServiceId;
			}
		} else {
			TA.f(seen, 7, PaymentCreateRequest.$serializer.INSTANCE.getDescriptor());
			throw null;
		}
	}

	/** The form in which Kotlin callers ask for the serializer: PaymentCreateRequest.serializer(). */
    public static KSerializer<PaymentCreateRequest> serializer() {
        // Delegates to Companion, so both ways of asking return the same instance.
        return Companion.serializer();
    }

    public static final class Companion {

		public final KSerializer serializer() {
			return PaymentCreateRequest.$serializer.INSTANCE;
		}
	}
}
