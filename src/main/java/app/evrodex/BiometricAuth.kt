/*
 * Holds biometric-lock settings for kotlinx.serialization; every field is nullable with a default,
 * so missing keys fall back to false or an empty list.
 */
package app.evrodex

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class BiometricAuth(
    val enable: Boolean? = false,
    val showOnLoad: Boolean? = false,
    val whiteListDomains: List<String>? = emptyList(),
    val allowOtherMethod: Boolean? = false
) {
    companion object {
        /**
         * Slots follow field order, and only the domain list at index 2 needs a serializer, which
         * is created lazily.
         */
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> =
            arrayOf(null, null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }, null)
    }
}
