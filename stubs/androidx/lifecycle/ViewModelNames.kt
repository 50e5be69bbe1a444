// Stands for androidx.lifecycle's ViewModelStoreOwner (s0_2), ViewModelProvider.Factory (o0_2) and the
// SavedStateHandleSupport view-model initializer (e0_2) under minified names; they hand on to the real ones.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

interface s0_2 : ViewModelStoreOwner

interface o0_2 : ViewModelProvider.Factory

object e0_2 {
    /** The owner's saved-state handles view model, made on first use (the code only asks for it). */
    @JvmStatic
    fun g(owner: s0_2): SavedStateHandles =
        ViewModelProvider(owner, viewModelFactory { initializer { SavedStateHandles() } })[SavedStateHandles::class]
}

class SavedStateHandles : ViewModel()
