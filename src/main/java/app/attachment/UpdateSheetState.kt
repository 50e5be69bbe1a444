package app.attachment

import androidx.compose.runtime.MutableState

/** Sets a sheet flag, as app.overlay.updateState does for the overlay's flags. */
internal fun updateSheetState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
