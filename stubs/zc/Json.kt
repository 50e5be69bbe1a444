// Stands for kotlinx.serialization's Json and @JsonNames under minified names; c_2 holds the real Json.
package zc

import kotlinx.serialization.json.Json

class c_2(@JvmField val real: Json) {
    /** configuration */
    @JvmField
    val a = real.configuration
}

/** The alternative names one element may be read under. */
class u_2(private val names: Array<out String>) {
    fun names(): Array<out String>? = names
}
