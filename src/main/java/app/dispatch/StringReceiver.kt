package app.dispatch

/** Takes a string handed on by a callback (DispatchingFunction0 case 0). */
fun interface StringReceiver {
    fun accept(value: String)
}
