package app.overlay

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Hands offer-card messages (Card JSON text) to renderOverlay and keeps whether the card shows.
 * A card that was hidden (closed, tapped, or its player failed) stays hidden until the next
 * message, even though renderOverlay asks again to show it while it is still laid out.
 */
class OverlayController {
    private val messages = MutableStateFlow<String?>(null)
    private val visible = MutableStateFlow(false)
    private var dismissed = false

    val messageFlow: StateFlow<String?> = messages
    val visibleFlow: StateFlow<Boolean> = visible

    /** A new card: hidden until renderOverlay has prepared it. */
    fun show(message: String?) {
        dismissed = false
        visible.value = false
        messages.value = message
    }

    fun setOverlayShown(shown: Boolean) {
        if (!shown) dismissed = true
        visible.value = shown && !dismissed
    }
}

/** The banner button's word and colours are the card action's button. */
typealias ThemedText = BannerStyle

/** The card's action as the overlay's banner: its button is the banner's style. */
val Action.style: ThemedText? get() = button

/** A decoded offer card as renderOverlay reads it. */
class OverlayMessage(@JvmField val card: Card) {
    val content = OverlayContent(card)
    val banner: Action? get() = card.content?.action
}

/** The card's layout (size, position, colour) together with its content's media and link. */
class OverlayContent(card: Card) {
    val type = card.content?.type
    val size = card.size
    val position = card.position
    val padding = card.content?.padding
    val backgroundColor = card.bgColor
    val media = card.content?.media
    val link = card.content?.action?.url
}
