package app.evrodex

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

/** Outlives a re-creation of the activity; carries the page's events to the screen. */
class WebScreenViewModel : ViewModel() {
    @JvmField
    val events = PageEvents()
}

/** Messages the page posts through the bridge (JSON text), delivered on the main thread. */
class PageEvents : MutableLiveData<Any?>() {
    /** LiveData.observe under its minified name. */
    fun e(owner: LifecycleOwner, observer: Observer<Any?>) = observe(owner, observer)
}
