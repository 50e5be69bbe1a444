// Stands for a lifecycle owner's holder and an R8-merged lifecycle observer under made-up names: a plain
// stand-in over the real Lifecycle that records the events it saw.
package owner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleOwnerHolder(real: Lifecycle) {
    @JvmField
    val lifecycle = ObservedLifecycle(real)

    /** The events the holder's observers saw, in order. */
    @JvmField
    val events = ArrayList<Lifecycle.Event>()
}

class ObservedLifecycle(@JvmField val real: Lifecycle) {
    /** addObserver */
    fun a(observer: LifecycleObserver) = real.addObserver(observer)
}

/** A merged observer: kind 0 records each event on the holder. */
class LifecycleCallback(private val holder: LifecycleOwnerHolder, private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> holder.events.add(event)
        }
    }
}
