// Stands for the navigation library's per-entry SavedStateViewModel under a made-up name.
package navstate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateViewModel(@JvmField val handle: SavedStateHandle = SavedStateHandle()) : ViewModel()
