// Stands for media3's util.Util: the device API level, and postOrRun handed on to media3's Util.
package util

import android.os.Handler

object Util {
    @JvmField
    val SDK_INT: Int = android.os.Build.VERSION.SDK_INT

    /** Runs the task now when already on the handler's thread, else posts it. */
    @JvmStatic
    fun postOrRun(handler: Handler, runnable: Runnable): Boolean = androidx.media3.common.util.Util.postOrRun(handler, runnable)
}
