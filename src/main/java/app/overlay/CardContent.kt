package app.overlay

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What an offer card shows: its type ("IMAGE" or "VIDEO"), the media, the padding around it, and the
 * action a tap runs (the link and the banner button). The overlay reads these as its message content.
 */
@Serializable
@SerialName("com.evrodex.feature_offer_card.CardContent")
data class CardContent(
    val type: String? = null,
    val padding: Int? = null,
    val media: CardMedia? = null,
    @Serializable(with = ActionKSerializer::class) val action: Action? = null
)

/** The image or video a card shows. */
@Serializable
@SerialName("com.evrodex.feature_offer_card.Media")
data class CardMedia(val url: String? = null)

/** CardContent's generated serializer under the interface CardSerializer calls. */
object CardContentSerializer : uc.MinifiedSerializer<CardContent>(CardContent.serializer())

/** ActionSerializer as the serialization plugin takes it, for CardContent.action. */
object ActionKSerializer : uc.KSerializerBridge<Action>(ActionSerializer)
