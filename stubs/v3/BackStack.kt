// Stands for androidx.navigation's NavBackStackEntry (i_2) and NavigatorState (l) under minified names:
// a plain back stack of entries in a real StateFlow, each entry with its own lifecycle and view models.
package v3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlinx.coroutines.flow.MutableStateFlow

/** One screen on the back stack: route and the navigator that shows it ("composable", "dialog"). */
class i_2(@JvmField val route: String, navigatorName: String = "composable") {
    @JvmField
    val destination = Destination(route, navigatorName)

    @JvmField
    val impl = EntryState()
}

class Destination(@JvmField val route: String, @JvmField val navigatorName: String)

/** The entry's lifecycle, saved-state flag and view-model store (NavBackStackEntryImpl). */
class EntryState : LifecycleOwner, ViewModelStoreOwner {
    @JvmField
    val lifecycleRegistry = EntryLifecycle(this)

    /** Set once the entry is on a back stack and its saved state is restored. */
    @JvmField
    var savedStateInitialized = false

    override val lifecycle: Lifecycle get() = lifecycleRegistry.registry
    override val viewModelStore = ViewModelStore()

    @JvmField
    val owner: ViewModelStoreOwner = this

    /** Makes the entry's per-entry view models (its SavedStateViewModel). */
    @JvmField
    val defaultFactory = lazy {
        object : androidx.lifecycle.o0_2 {
            @Suppress("UNCHANGED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
        }
    }
}

/** The entry's lifecycle registry; state moves it (to DESTROYED when the entry is popped for good). */
class EntryLifecycle(owner: LifecycleOwner) {
    @JvmField
    val registry = LifecycleRegistry.createUnsafe(owner)

    var state: Lifecycle.State
        get() = registry.currentState
        set(value) {
            registry.currentState = value
        }
}

/** A navigator's back stack (NavigatorState): a guards changes, b holds the entries. */
class l(entries: List<i_2> = emptyList()) {
    @JvmField
    val a = Any()

    @JvmField
    val b = BackStackFlow(entries)
}

/** The back stack's flow: value, and l(expected, new) to set it (from expected, when given). */
class BackStackFlow(entries: List<i_2>) {
    @JvmField
    val flow = MutableStateFlow<List<Any?>>(entries)

    val value: List<Any?> get() = flow.value

    @Suppress("UNCHECKED_CAST")
    fun l(expected: Any?, new: Any?): Boolean =
        if (expected == null) { flow.value = new as List<Any?>; true } else flow.compareAndSet(expected as List<Any?>, new as List<Any?>)
}
