// Stands for androidx.lifecycle's ViewModelProvider.Companion.create under a made-up name; hands on to the
// real ViewModelProvider.
package app.dispatch

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object ViewModelFactoryHelper {
    /** A provider over owner's store with factory; mask marks the defaulted arguments (the extras). */
    @JvmStatic
    fun create(owner: ViewModelStoreOwner, factory: androidx.lifecycle.o0_2, mask: Int): ViewModelProvider =
        ViewModelProvider(owner.viewModelStore, factory)
}
