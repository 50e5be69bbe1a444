// Stands for Kotlin's EmptyList under its minified name.
package za

object u_2 {
    /** EmptyList (the INSTANCE) */
    @JvmField
    val x: List<Nothing> = emptyList()
}
