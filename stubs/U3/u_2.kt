// Stands for androidx.transition's Transition under its minified name: keeps its listeners and
// tells each of them an event through a notification.
package U3

open class u_2 {
    @JvmField val listeners = ArrayList<s_2>()

    fun notifyListeners(notification: t_2, isReverse: Boolean) {
        for (listener in ArrayList(listeners)) notification.a(listener, this, isReverse)
    }
}
