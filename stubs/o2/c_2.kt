// Stands for activity-compose's BackHandlerKt under its minified name: hands on to the real BackHandler.
package o2

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object c_2 {
    /** BackHandler(enabled, onBack) in composer's composition; bit 1 of defaults keeps enabled at its default, true. */
    @JvmStatic
    fun a(enabled: Boolean, onBack: Function0<Unit>, composer: e0.p_2, changed: Int, defaults: Int) {
        val isEnabled = if (defaults and 1 != 0) true else enabled
        val content: @Composable () -> Unit = { BackHandler(isEnabled, onBack) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer.composer, 1)
    }
}
