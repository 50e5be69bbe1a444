/*
 * Handles one button press on the attachment sheet: type picks camera image capture (0), video
 * capture (1) or, for any other value, audio recording. Each branch checks the matching permission
 * against the view's context, then either starts the capture launcher or requests the permission.
 * Around that it raises hideSheetState, launches a coroutine that hides the sheet and clears the
 * flag, and calls sheetController.update before and after. As a Function0<Unit>, an instance can
 * be passed directly as an onClick.
 */
package app.attachment

import android.Manifest
import android.content.pm.PackageManager
import android.widget.Toast

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

import app.sheet.SheetController
import app.evrodex.UpdateState
import app.overlay.updateState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AttachmentSheetAction(private val sheetController: SheetController,private val attachmentView: UpdateState,private val scope: CoroutineScope, private val hideSheetState: MutableState<Boolean>,private val sheetState: SheetState,private val type: Int) : Function0<Unit> {
    override fun invoke() {
        when(type){
            0 -> {
                sheetController.update()
                // Raised before any launcher runs; the HideSheet coroutine passes false only after
                // the sheet finishes hiding.
                updateState(hideSheetState, true)
                // Throws NullPointerException when attachmentView.view is null, before anything is
                // launched.
                val hasCameraPermission = ContextCompat.checkSelfPermission(attachmentView.view!!.context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

                if(hasCameraPermission){
                    attachmentView.uploadHandler.captureLauncher.launch("image")
                }else{
                    attachmentView.uploadHandler.cameraPermissionLauncher.launch(
                        Manifest.permission.CAMERA
                    )
                }
                // Launched, not awaited: update, refresh and notifyChanged below run while the
                // sheet is still animating closed.
                scope.launch { HideSheetCameraCoroutine(sheetState,attachmentView,hideSheetState) }
                sheetController.update()
                sheetController.refresh()
                sheetController.notifyChanged()
            }

            1 -> {
                sheetController.update()
                updateState(hideSheetState, true)
                val hasCameraPermission = ContextCompat.checkSelfPermission(attachmentView.view!!.context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

               if(hasCameraPermission){
                   attachmentView.uploadHandler.captureLauncher.launch("video")
               }else{
                   attachmentView.uploadHandler.cameraPermissionLauncher.launch(
                       Manifest.permission.CAMERA
                   )
               }

                scope.launch { HideSheetVideoCoroutine(sheetState,attachmentView,hideSheetState) }
                sheetController.update()
                sheetController.refresh()
                sheetController.notifyChanged()
            }

            else -> {
                sheetController.update()
                updateState(hideSheetState, true)
                // Handles type 2 and any unmatched value such as -1, checking RECORD_AUDIO rather
                // than CAMERA.
                val hasAudioPermission = ContextCompat.checkSelfPermission(attachmentView.view!!.context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

                if(hasAudioPermission){
                    try{
                        attachmentView.uploadHandler.audioLauncher.launch("audio")
                    }catch (e : Exception) {
                        attachmentView.uploadHandler.filePathCallback?.onReceiveValue(null)
                        Toast.makeText(attachmentView.context, "No voice recorder application found on device.", Toast.LENGTH_LONG).show()
                    }
                }else{
                  // When audioPermissionLauncher is null no request is made, yet the sheet still
                  // hides below.
                  attachmentView.uploadHandler.audioPermissionLauncher?.launch(
                        Manifest.permission.RECORD_AUDIO
                    )
                }

                scope.launch {
                    HideSheetAudioCoroutine(sheetState,
                        attachmentView,
                        hideSheetState)
                }
                sheetController.update()
                // Audio skips refresh and notifyChanged and sets audioRequested to true instead.
                sheetController.audioRequested.value = true
            }
        }
    }
}
