// Stands for Kotlin's roundToInt under a made-up name.
package density

import kotlin.math.roundToInt

object DensityMath {
    @JvmStatic
    fun round(value: Double): Int = value.roundToInt()
}
