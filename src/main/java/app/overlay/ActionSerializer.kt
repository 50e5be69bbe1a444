/*
 * Converts Action to and from a two-field encoded form: url at index 0 and button at index 1, both
 * nullable. Reading collects fields by index and records each one seen as a bit in a mask. The
 * Action constructor then uses that mask to leave absent fields null. Writing skips a null field
 * unless out.g(desc) is true.
 */
package app.overlay

import yc.A_2
import yc.W_2
import yc.Y
import yc.k0_2

object ActionSerializer : A_2<Action> {
    /**
     * The element order here fixes the indexes 0 and 1 used in deserialize and serialize.
     */
    private val descriptor = Y("com.evrodex.feature_offer_card.Action", this, 2).apply {
        k("url", true)
        k("button", true)
    }

    override fun childSerializers(): Array<uc.a_2<*>> =
        arrayOf(B5.c_2.u(k0_2.a), B5.c_2.u(BannerStyleSerializer))

    override fun deserialize(decoder: xc.c_2): Action {
        val desc = descriptor
        val c = decoder.b(desc)
        var seen = 0
        var url: String? = null
        var button: BannerStyle? = null
        var keepGoing = true
        while (keepGoing) {
            // The loop stops on -1, and any index other than 0 or 1 throws; input holding only
            // button sets seen to 2, so url ends up null.
            when (val i = c.w(desc)) {
                -1 -> keepGoing = false
                0 -> { url = c.d(desc, 0, k0_2.a, url); seen = seen or 1 }
                1 -> { button = c.d(desc, 1, BannerStyleSerializer, button); seen = seen or 2 }
                else -> throw Ac.m(i)
            }
        }
        c.c(desc)
        // The mask is passed instead of relying on the raw nulls.
        return Action(seen, url, button)
    }

    override fun serialize(encoder: xc.d_2, value: Action) {
        val desc = descriptor
        val out = encoder.b(desc)
        if (out.g(desc) || value.url != null) out.k(desc, 0, k0_2.a, value.url)
        if (out.g(desc) || value.button != null) out.k(desc, 1, BannerStyleSerializer, value.button)
        out.c(desc)
    }

    override fun getDescriptor(): wc.g_2 = descriptor
    override fun typeParametersSerializers(): Array<uc.a_2<*>> = W_2.b
}
