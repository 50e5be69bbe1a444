// Stands for helpers the minifier outlined from Compose call sites (key-hash update, string concatenation).
package kb

import e0.p_2

object a_2 {
    /** The compound-key-hash step of a node update: stores hash and applies it to the node. */
    @JvmStatic
    fun t(rememberedHash: Int, composer: p_2, hash: Int, block: Function2<*, *, *>) {
        composer.e0(rememberedHash)
        @Suppress("UNCHECKED_CAST")
        composer.composer.apply(hash, block as Function2<Any?, Int, Unit>)
    }

    /** Concatenates five parts (a null part is written as "null", as string templates do). */
    @JvmStatic
    fun r(first: String, second: String?, third: String, fourth: String?, fifth: String): StringBuilder =
        StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)
}
