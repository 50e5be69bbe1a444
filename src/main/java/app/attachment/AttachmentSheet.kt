package app.attachment

import android.net.Uri
import android.webkit.ValueCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.evrodex.UpdateState

/**
 * The page's file input (WebChromeClient.onShowFileChooser): an earlier request still waiting is
 * answered with null, this one's callback is kept, and the sheet opens with the options its
 * accept types allow.
 */
fun UpdateState.showAttachmentSheet(callback: ValueCallback<Array<Uri>>, acceptTypes: Array<String>?) {
    uploadHandler.finish(null)
    uploadHandler.filePathCallback = callback
    sheetController.open(acceptTypes)
}

/** The attachment sheet: a ModalBottomSheet around AttachmentSheetContent while the controller has it open. */
@Composable
fun AttachmentSheet(state: UpdateState) {
    val controller = state.sheetController
    if (!controller.open.value) return
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val content = remember(sheetState, scope) {
        AttachmentSheetContent(
            controller.showCameraOption, controller, state, scope, sheetState,
            controller.hideSheetState, controller.showVideoOption, controller.showAudioOption,
        )
    }
    LaunchedEffect(sheetState) { ExpandSheetCoroutine(sheetState) }
    // Each time a button's hide ends, the controller may take the sheet out of the composition.
    LaunchedEffect(controller.hideSheetState.value) { controller.refresh() }
    ModalBottomSheet(
        onDismissRequest = {
            // Dismissed by the user (scrim, swipe, back) before any button: the page gets null.
            if (!controller.taken) state.uploadHandler.finish(null)
            controller.open.value = false
        },
        sheetState = sheetState,
    ) { content(this) }
}

// Placeholder icons: a coloured circle with the option's word.
@Composable fun CameraButton() = OptionIcon("Camera", Color(0xFF1565C0))
@Composable fun VideoButton() = OptionIcon("Video", Color(0xFFC62828))
@Composable fun AudioButton() = OptionIcon("Audio", Color(0xFF2E7D32))
@Composable fun FileButton() = OptionIcon("File", Color(0xFF6A1B9A))

@Composable
private fun OptionIcon(word: String, color: Color) {
    Box(Modifier.fillMaxSize().background(color, CircleShape), contentAlignment = Alignment.Center) {
        Text(word, color = Color.White, fontSize = 11.sp)
    }
}
