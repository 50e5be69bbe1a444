package state

import kotlinx.coroutines.flow.StateFlow

/** Reads a Compose state's current value (SwitchingThunk case 23). */
class StateHolder(private val state: androidx.compose.runtime.State<Any?>) {
    fun currentValue(): Any? = state.value
}

/** The latest value of a state flow, such as a navigator's back stack (SwitchingThunk case 19). */
class StateReader(private val flow: StateFlow<Any?>) {
    val value: Any? get() = flow.value
}
