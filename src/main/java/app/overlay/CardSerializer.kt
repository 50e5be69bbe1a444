/*
 * Converts Card to and from an encoded form with four fields, in the order size, position, bgColor
 * and content. deserialize gathers fields by index and sets bits 1, 2, 4 and 8 in seen for each
 * field present. It passes that mask to Card's mask constructor, so missing fields get their
 * defaults. serialize writes a field only when it differs from that default or when out.g(desc) is
 * true.
 */
package app.overlay

import yc.A_2
import yc.W_2
import yc.Y
import yc.k0_2

object CardSerializer : A_2<Card> {
    /**
     * The four k calls must keep this order, since the indexes 0 to 3 below depend on it.
     */
    private val descriptor = Y("com.evrodex.feature_offer_card.Card", this, 4).apply {
        k("size", true)
        k("position", true)
        k("bgColor", true)
        k("content", true)
    }

    override fun childSerializers(): Array<uc.a_2<*>> =
        arrayOf(B5.c_2.u(k0_2.a), B5.c_2.u(k0_2.a), B5.c_2.u(k0_2.a), B5.c_2.u(CardContentSerializer))

    override fun deserialize(decoder: xc.c_2): Card {
        val desc = descriptor
        val c = decoder.b(desc)
        var seen = 0
        var size: String? = null
        var position: String? = null
        var bgColor: String? = null
        var content: CardContent? = null
        var keepGoing = true
        while (keepGoing) {
            when (val i = c.w(desc)) {
                -1 -> keepGoing = false
                0 -> { size = c.d(desc, 0, k0_2.a, size); seen = seen or 1 }
                1 -> { position = c.d(desc, 1, k0_2.a, position); seen = seen or 2 }
                2 -> { bgColor = c.d(desc, 2, k0_2.a, bgColor); seen = seen or 4 }
                3 -> { content = c.d(desc, 3, CardContentSerializer, content); seen = seen or 8 }
                else -> throw Ac.m(i)
            }
        }
        c.c(desc)
        // If only bgColor was present, seen is 4, so size becomes SMALL, position RIGHT and
        // content null.
        return Card(seen, size, position, bgColor, content)
    }

    override fun serialize(encoder: xc.d_2, value: Card) {
        val desc = descriptor
        val out = encoder.b(desc)
        // A value equal to its default is left out, and reading it back restores that default.
        if (out.g(desc) || value.size != "SMALL") out.k(desc, 0, k0_2.a, value.size)
        if (out.g(desc) || value.position != "RIGHT") out.k(desc, 1, k0_2.a, value.position)
        if (out.g(desc) || value.bgColor != "#000000") out.k(desc, 2, k0_2.a, value.bgColor)
        if (out.g(desc) || value.content != null) out.k(desc, 3, CardContentSerializer, value.content)
        out.c(desc)
    }

    override fun getDescriptor(): wc.g_2 = descriptor
    override fun typeParametersSerializers(): Array<uc.a_2<*>> = W_2.b
}
