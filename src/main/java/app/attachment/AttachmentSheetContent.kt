/*
 * Draws the attachment chooser inside a bottom sheet: a title above one row of icon buttons for
 * camera, video, audio and files. The camera, video and audio buttons appear only while their
 * MutableState flag is true, and each click runs an AttachmentSheetAction built with type 0, 1 or
 * 2. The file button is always shown and runs an AttachmentFileAction, which also receives the
 * video and camera flags. Because the flags are read during composition, changing them recomposes
 * the row.
 */
package app.attachment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.sheet.SheetController
import app.evrodex.UpdateState
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the shared sheet state and controllers, so every button's action is built from the same
 * sheetController, scope, sheetState and hideSheetState.
 */
class AttachmentSheetContent(
    private val showCameraOption: MutableState<Boolean>,
    private val sheetController: SheetController,
    private val attachmentView: UpdateState,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val hideSheetState: MutableState<Boolean>,
    private val showVideoOption: MutableState<Boolean>,
    private val showAudioOption: MutableState<Boolean>,
) {

    /**
     * The operator invoke lets the object be called like a composable function inside the sheet.
     */
    @Composable
    operator fun invoke(
        columnScope: ColumnScope
    ) {
        // Height is fixed at 200dp, and the 16dp padding applied inside it leaves 168dp: the 41dp
        // title and the 70dp row use 111dp, so 57dp stays blank below them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .padding(16.dp),
        ) {
            Text(
                text = "Choose an action",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp)
                    .height(41.dp),
                color = Color.Black,
                fontSize = 20.sp,
            )

            // Each shown button sits in a Box with weight(1f), so the shown boxes split the width
            // equally: with all four visible each takes a quarter, and with only the file button
            // it takes the full row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp),
            ) {
                if (showCameraOption.value) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        contentAlignment = Alignment.Center
                    ) {
                        IconButton(
                            onClick = remember(sheetController, attachmentView, scope, sheetState) {
                                AttachmentSheetAction(
                                    sheetController,
                                    attachmentView,
                                    scope,
                                    hideSheetState,
                                    sheetState,
                                    0
                                )
                            },
                            modifier = Modifier.size(50.dp),
                        ) {
                            CameraButton()
                        }
                    }
                }

                // Same pattern as the camera box, but type 1 routes to video capture and the icon
                // button is 63dp.
                if (showVideoOption.value) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        contentAlignment = Alignment.Center
                    ) {
                        IconButton(
                            onClick = remember(sheetController, attachmentView, scope, sheetState) {
                                AttachmentSheetAction(
                                    sheetController,
                                    attachmentView,
                                    scope,
                                    hideSheetState,
                                    sheetState,
                                    1
                                )
                            },
                            modifier = Modifier.size(63.dp),
                        ) {
                            VideoButton()
                        }
                    }
                }

                // Type 2 reaches the audio branch of AttachmentSheetAction, which falls under its
                // else case.
                if (showAudioOption.value) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        contentAlignment = Alignment.Center
                    ) {
                        IconButton(
                            onClick = remember(sheetController, attachmentView, scope, sheetState) {
                                AttachmentSheetAction(
                                    sheetController,
                                    attachmentView,
                                    scope,
                                    hideSheetState,
                                    sheetState,
                                    2
                                )
                            },
                            modifier = Modifier.size(63.dp),
                        ) {
                            AudioButton()
                        }
                    }
                }

                // No visibility flag guards the file button, so the row always holds at least this
                // one box.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    IconButton(
                        onClick = remember(
                            showVideoOption,
                            showCameraOption,
                            attachmentView,
                            scope,
                            sheetState,
                            sheetController
                        ) {
                            AttachmentFileAction(
                                attachmentView,
                                scope,
                                sheetController,
                                hideSheetState,
                                showVideoOption,
                                showCameraOption,
                                sheetState
                            )
                        },
                        modifier = Modifier.size(60.dp),
                    ) {
                        FileButton()
                    }
                }
            }
        }
    }
}
