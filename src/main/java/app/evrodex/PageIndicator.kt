/*
 * Holds page indicator styling as a serializable record in which every field is an optional string
 * defaulting to null.
 */
package app.evrodex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evrodex.PageIndicator")
data class PageIndicator(
    val activeColor: String? = null,
    val inactiveColor: String? = null,
    val position: String? = null,
    val type: String? = null
)
