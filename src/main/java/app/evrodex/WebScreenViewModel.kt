package app.evrodex

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import java.util.concurrent.ConcurrentLinkedQueue

/** Outlives a re-creation of the activity; carries the page's events to the screen. */
class WebScreenViewModel : ViewModel() {
    @JvmField
    val events = PageEvents()
}

/**
 * Messages the page posts through the bridge (JSON text), each delivered once and in order on the
 * main thread. The value is the queue of messages not yet handled, so a re-created screen's new
 * observer finds only those.
 */
class PageEvents : MutableLiveData<Any?>() {
    private val pending = ConcurrentLinkedQueue<Any>()

    /** Queues message from any thread; postValue wakes the observer, which takes every queued one. */
    fun send(message: Any) {
        pending.add(message)
        postValue(pending)
    }

    /** Observes the queue for owner's lifecycle; observer gets each queued message once. */
    fun observeMessages(owner: LifecycleOwner, observer: Observer<Any?>) = observe(owner) {
        while (true) observer.onChanged(pending.poll() ?: break)
    }
}
