// Stands for an R8-merged helper class; here the serialization helper KSerializer.nullable and the
// persistent hash map's index segment.
package B5

import kotlinx.serialization.builtins.nullable
import uc.toKSerializer

object c_2 {
    @JvmStatic
    fun <T : Any> u(serializer: uc.a_2<T>): uc.a_2<T?> = uc.MinifiedSerializer(serializer.toKSerializer().nullable)

    /** The 5-bit segment of hash at shift: a trie node's slot for the key at that level. */
    @JvmStatic
    fun indexSegment(hash: Int, shift: Int): Int = (hash ushr shift) and 31
}
