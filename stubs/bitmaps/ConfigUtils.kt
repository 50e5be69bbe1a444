// Stands for Coil's bitmap-config helpers under a made-up name.
package bitmaps

import android.graphics.Bitmap
import android.os.Build

object ConfigUtils {
    /** A hardware bitmap cannot be drawn into, so a rotated or mirrored copy needs a software config. */
    @JvmStatic
    fun requiresArgb(config: Bitmap.Config): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE
}
