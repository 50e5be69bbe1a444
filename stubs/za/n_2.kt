// Stands for Kotlin's CollectionsKt statics under their minified names.
package za

object n_2 {
    /** minus(element): the items without the first occurrence of [element]. */
    @JvmStatic
    fun j1(items: Iterable<*>, element: Any?): List<Any?> = items.minus(element)

    /** firstOrNull() */
    @JvmStatic
    fun X0(items: List<*>): Any? = items.firstOrNull()

    /** toList() */
    @JvmStatic
    fun V0(items: Iterable<*>): List<Any?> = items.toList()

    /** singleOrNull() */
    @JvmStatic
    fun s1(items: List<*>): Any? = items.singleOrNull()
}
