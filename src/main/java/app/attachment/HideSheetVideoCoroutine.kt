/*
 * Run by the video branch in its own coroutine: hides the sheet with animation, then passes false
 * to updateState for hideSheetState.
 */
package app.attachment

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import app.evrodex.UpdateState
import app.overlay.updateState

suspend fun HideSheetVideoCoroutine(sheetState: SheetState, attachmentView: UpdateState, hideSheetState: MutableState<Boolean>) {
    sheetState.hide()
    updateState(hideSheetState, false)
}
