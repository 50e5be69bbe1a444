// Stands for the messenger SDK's conversation rating card: a plain stand-in that records the rating sent.
package io.intercom.android.sdk.blocks

import android.content.Context

class ConversationRatingCard(@JvmField val rating: Int) {
    /** null until the card is submitted. */
    @JvmField
    var sentRating: Int? = null

    companion object {
        /** A merged click lambda: submits the card's rating. */
        @JvmStatic
        fun a(card: ConversationRatingCard, context: Context): Any? {
            card.sentRating = card.rating
            return Unit
        }
    }
}
