/*
 * Checks the Card serializer obtained through toKSerializer. JSON with only a position decodes
 * with defaults for the rest and encodes back to that single key. A full card with content, media,
 * action and button round-trips to the identical string. A decoder that reports an element index
 * the descriptor lacks makes deserialize throw.
 */
package app.overlay

import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.EmptySerializersModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import uc.toKSerializer

class OfferCardDecodeTest {
    private val card = CardSerializer.toKSerializer()

    @Test
    fun cardRoundTripsWithoutDefaults() {
        val decoded = Json.decodeFromString(card, """{"position":"LEFT"}""")
        // Absent fields take their defaults, and fields equal to a default are left out on encode,
        // as the next assertion requires.
        assertEquals(Card("SMALL", "LEFT", "#000000", null), decoded)
        assertEquals("""{"position":"LEFT"}""", Json.encodeToString(card, decoded))

        // A full card: explicit null kept, content with media and an action with its banner button.
        val full = """{"size":null,"content":{"type":"VIDEO","media":{"url":"https://example.org/v.mp4"},""" +
            """"action":{"url":"https://example.org/offer","button":{"text":"Open","primaryColor":"#112233"}}}}"""
        val fullCard = Json.decodeFromString(card, full)
        assertEquals(null, fullCard.size)
        assertEquals("https://example.org/offer", fullCard.content!!.action!!.url)
        assertEquals("Open", fullCard.content!!.action!!.button!!.text)
        // An explicit null size differs from its default, so it is written back and the string
        // matches exactly.
        assertEquals(full, Json.encodeToString(card, fullCard))
    }

    @Test
    fun unknownElementIndexThrows() {
        val decoder = object : AbstractDecoder() {
            override val serializersModule = EmptySerializersModule()
            // Always answers index 7, which the card descriptor lacks, so deserialize fails on the
            // first element it reads.
            override fun decodeElementIndex(descriptor: SerialDescriptor) = 7
        }
        val error = assertThrows(Ac.m::class.java) { card.deserialize(decoder) }
        assertEquals("An unknown field for index 7", error.message)
    }
}
