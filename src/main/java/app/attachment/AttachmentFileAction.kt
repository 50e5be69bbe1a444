package app.attachment

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.overlay.updateState
import app.evrodex.UpdateState
import app.sheet.SheetController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The attachment sheet's file button: opens the file picker and hides the sheet. The picker offers
 * images when only the camera option shows, videos when only the video option shows, and any file
 * otherwise.
 */
class AttachmentFileAction(
    private val attachmentView: UpdateState,
    private val scope: CoroutineScope,
    private val sheetController: SheetController,
    private val hideSheetState: MutableState<Boolean>,
    private val showVideoOption: MutableState<Boolean>,
    private val showCameraOption: MutableState<Boolean>,
    private val sheetState: SheetState,
) : () -> Unit {
    override fun invoke() {
        sheetController.update()
        updateState(hideSheetState, true)
        val type = when {
            showCameraOption.value && !showVideoOption.value -> "image/*"
            showVideoOption.value && !showCameraOption.value -> "video/*"
            else -> "*/*"
        }
        attachmentView.uploadHandler.fileLauncher.launch(type)
        scope.launch { HideSheetDefaultCoroutine(sheetState, attachmentView, hideSheetState) }
        sheetController.refresh()
        sheetController.notifyChanged()
    }
}
