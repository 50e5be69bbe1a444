// Stands for foundation-layout's internal InlineClassHelperKt under its minified name.
package I

object a_2 {
    /** throwIllegalArgumentException(message) */
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
