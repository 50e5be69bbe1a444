package app.dispatch

/** A text and where it goes: emit hands a text to the sink (SwitchingThunk case 0 emits its own text). */
class TextEmitter(@JvmField val text: String, private val sink: (String) -> Unit) {
    fun emit(value: String) = sink(value)
}
