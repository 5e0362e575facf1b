package cfd.trafanet.vpn.data.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The account's subscription: its state ("active", "trial", "expired" or none), when it ends
 * (ISO-8601), balance and bonus, the user's services and the one in use, and for a mobile service in
 * use its traffic limit and use (bytes), which the settings sheet shows and add-ons raise.
 */
@Serializable
data class SubscriptionResponse(
    val state: String? = null,
    val expiresAt: String? = null,
    val balance: Double? = null,
    val bonus: Double? = null,
    @Serializable(with = UserServiceList::class) val services: List<UserService> = emptyList(),
    val activeUserServiceId: Int? = null,
    val shmUserId: Int? = null,
    val category: String? = null,
    val mobileLimit: Long? = null,
    val mobileUsed: Long? = null,
)

/** The services list through UserService's own serializer. */
private object UserServiceList : KSerializer<List<UserService>> {
    private val list = kotlinx.serialization.builtins.ListSerializer(UserService.serializer())

    override val descriptor: SerialDescriptor = list.descriptor

    override fun serialize(encoder: Encoder, value: List<UserService>) = list.serialize(encoder, value)

    override fun deserialize(decoder: Decoder): List<UserService> = list.deserialize(decoder)
}
