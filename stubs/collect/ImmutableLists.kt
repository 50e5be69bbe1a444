// Stands for Guava's ImmutableList.of() and ImmutableList.of(e), handed on to Guava.
package collect

import com.google.common.collect.ImmutableList

object EmptyImmutableList {
    @JvmField
    val EMPTY: List<Nothing> = ImmutableList.of()
}

object FrozenList {
    @JvmStatic
    fun <E : Any> of(element: E): List<E> = ImmutableList.of(element)
}
