// Stands for Guava's ImmutableList statics under their minified names: p() is builder(), r() is copyOf().
package a7

import com.google.common.collect.ImmutableList

object I_2 {
    @JvmStatic
    fun p(): F_2 = F_2()

    @JvmStatic
    fun r(elements: Collection<Any?>): b0_2 = b0_2(ImmutableList.copyOf(elements))
}
