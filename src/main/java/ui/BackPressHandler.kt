package ui

import model.AppState

/**
 * Back on the page layout screen (kind 2): clears backState, the state that shows the page, so the
 * web screen of state is seen again.
 */
class BackPressHandler(
    @JvmField val state: AppState,
    @JvmField val backState: e0.b0_2,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        backState.value = null
    }
}
