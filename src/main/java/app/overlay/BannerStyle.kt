package app.overlay

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The offer card's banner button: its word and its background (primary) and text (secondary) colours. */
@Serializable
@SerialName("com.evrodex.feature_offer_card.BannerStyle")
data class BannerStyle(val text: String? = null, val primaryColor: String? = null, val secondaryColor: String? = null)

/** BannerStyle's generated serializer under the interface ActionSerializer calls. */
object BannerStyleSerializer : uc.MinifiedSerializer<BannerStyle>(BannerStyle.serializer())
