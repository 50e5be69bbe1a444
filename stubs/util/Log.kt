// Stands for media3's util.Log, handed on to androidx.media3.common.util.Log.
package util

object Log {
    @JvmStatic
    fun e(tag: String, message: String, throwable: Throwable?) = androidx.media3.common.util.Log.e(tag, message, throwable)
}
