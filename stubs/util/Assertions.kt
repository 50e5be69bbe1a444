// Stands for media3's util.Assertions, handed on to androidx.media3.common.util.Assertions.
package util

import androidx.media3.common.util.Assertions as Media3Assertions

object Assertions {
    @JvmStatic
    fun checkArgument(expression: Boolean) = Media3Assertions.checkArgument(expression)

    @JvmStatic
    fun checkArgument(expression: Boolean, message: String) = Media3Assertions.checkArgument(expression, message)

    @JvmStatic
    fun checkState(expression: Boolean) = Media3Assertions.checkState(expression)

    @JvmStatic
    fun <T> checkNotNull(reference: T?): T = Media3Assertions.checkNotNull(reference)

    @JvmStatic
    fun <T> checkNotNull(reference: T?, message: String): T = Media3Assertions.checkNotNull(reference, message)

    @JvmStatic
    fun <T> checkStateNotNull(reference: T?, message: String): T = Media3Assertions.checkStateNotNull(reference, message)
}
