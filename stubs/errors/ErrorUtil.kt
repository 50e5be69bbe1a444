// Stands for media3's check for the Android 12 error "foreground service start not allowed".
package errors

import android.app.ForegroundServiceStartNotAllowedException
import android.os.Build

object ErrorUtil {
    @JvmStatic
    fun isStartingFgsFromBackgroundError(error: IllegalStateException): Boolean =
        Build.VERSION.SDK_INT >= 31 && error is ForegroundServiceStartNotAllowedException
}
