// Stands for Compose's DisposableEffectScope under its minified name; hands on to the real one.
package e0

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class G_2 {
    fun onDispose(onDisposeEffect: () -> Unit): DisposableEffectResult =
        DisposableEffectScope().onDispose(onDisposeEffect)
}
