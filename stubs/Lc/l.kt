// Stands for the event-upload runtime's Logging under its minified name (datatransport is not served).
package Lc

import android.util.Log

object l {
    /** The log tag for a component. */
    @JvmStatic
    fun I(tag: String): String = tag

    @JvmStatic
    fun B(tag: String, message: String, error: Throwable) {
        Log.e(I(tag), message, error)
    }

    @JvmStatic
    fun x(tag: String, format: String, argument: Any?) {
        Log.d(I(tag), String.format(format, argument))
    }
}
