// Stands for Compose's MutableState under its minified name; the value lives in a real snapshot state,
// so a composition that reads it recomposes when it changes.
package e0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

open class b0_2(initial: Any?) : MutableState<Any?> by mutableStateOf(initial)
