package app.screen

import android.view.View
import androidx.core.view.ViewCompat
import app.bridge.DispatchAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Keeps the screen's content clear of the system bars and the keyboard: the root view's insets
 * listener (DispatchAdapter.l) launches an ApplyInsetsTask in [scope] on every insets change.
 */
class ScreenController(rootView: View) {
    @JvmField val scope = pc.e_2(SupervisorJob() + Dispatchers.Main.immediate)

    init {
        ViewCompat.setOnApplyWindowInsetsListener(rootView, DispatchAdapter(0, this))
    }
}
