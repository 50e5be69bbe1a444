package app.evrodex

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The config's URL rules, read and written by RegexRulesSerializer. rules defaults to null, so an
 * absent key and an explicit null both decode as null.
 */
@Serializable(with = RegexRulesSerializer::class)
data class RegexInternalExternal(val rules: List<String>? = null) {

    // Used by the serializer; bit 1 of seen marks that rules was present.
    constructor(seen: Int, rules: List<String>?) : this(if ((seen and 1) == 0) null else rules)

    companion object {
        /** One slot per property, as in BiometricAuth; rules is a list of strings. */
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>> =
            arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) })
    }
}
