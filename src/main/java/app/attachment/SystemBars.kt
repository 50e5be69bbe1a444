package app.attachment

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import com.evrodex.MainActivity

/** The system bars' colours and icon appearance. */
object SystemBars {
    /**
     * API 30+: draws the app edge to edge, under status and navigation bars in these colours, so the
     * window's insets reach the screen (which keeps clear of the bars and the keyboard itself), and
     * clears the appearance bits in appearanceMask (8 = light status bars), so the icons stay light
     * on the dark colours.
     */
    @JvmStatic
    fun drawEdgeToEdge(statusBarColor: String, navigationBarColor: String, activity: MainActivity, appearanceMask: Int) {
        activity.enableEdgeToEdge(
            SystemBarStyle.dark(Color.parseColor(statusBarColor)),
            SystemBarStyle.dark(Color.parseColor(navigationBarColor)),
        )
        if (Build.VERSION.SDK_INT >= 30) {
            // Through the decor view, which this call creates if the content is not set yet.
            activity.window.decorView.windowInsetsController?.setSystemBarsAppearance(0, appearanceMask)
        }
    }

    /** Before API 30 (or by config): the same colours through the older flags; lightIcons drops the dark-icon flag. */
    @JvmStatic
    fun setLegacyColors(context: Context, navigationBarColor: String, statusBarColor: String, lightIcons: Boolean) {
        val window = (context as? Activity)?.window ?: return
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.parseColor(statusBarColor)
        @Suppress("DEPRECATION")
        window.navigationBarColor = Color.parseColor(navigationBarColor)
        if (lightIcons) {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
