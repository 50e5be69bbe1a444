package app.attachment

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import app.sheet.SheetController

/**
 * The attachment sheet's activity-result launchers (registered on the activity while it is being
 * created) and the page's pending file callback. Every result answers the callback once: the
 * captured or picked file, or null for a cancel or a permission answer (the page may ask again).
 */
class UploadHandler(activity: ComponentActivity, controller: SheetController) {
    /**
     * The page's file input waiting for an answer (WebChromeClient.onShowFileChooser), kept behind a
     * callback that answers it once: the first answer, whichever path gives it, clears it.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
        set(callback) {
            field = callback?.let { page ->
                object : ValueCallback<Array<Uri>> {
                    override fun onReceiveValue(uris: Array<Uri>?) {
                        if (filePathCallback !== this) return
                        filePathCallback = null
                        page.onReceiveValue(uris)
                    }
                }
            }
        }

    /** Input "image" or "video": the camera app records into a new file. */
    val captureLauncher = activity.registerForActivityResult(MediaCapture(), ::finish)
    val cameraPermissionLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { finish(null) }
    /** Input "audio": a voice recorder app; launch throws when the device has none. */
    val audioLauncher = activity.registerForActivityResult(MediaCapture(), ::finish)
    val audioPermissionLauncher: ActivityResultLauncher<String>? =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            try {
                if (granted && controller.audioRequested.value) audioLauncher.launch("audio") else finish(null)
            } catch (e: Exception) {
                finish(null)
            }
        }
    /** Input: the MIME type to pick. */
    val fileLauncher = activity.registerForActivityResult(ActivityResultContracts.GetContent(), ::finish)

    /** Answers the page's request; a second answer to the same request is dropped. */
    fun finish(uri: Uri?) {
        filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
    }

    /** Capture intents by kind. A photo is written to a MediaStore entry made before the launch. */
    private class MediaCapture : ActivityResultContract<String, Uri?>() {
        private var photoUri: Uri? = null

        override fun createIntent(context: Context, input: String): Intent = when (input) {
            // A video answer is the camera's own file or null, never an earlier photo's entry.
            "video" -> Intent(MediaStore.ACTION_VIDEO_CAPTURE).also { photoUri = null }
            "audio" -> Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)
            else -> {
                // Below Android 10 the insert needs storage permission; without an entry the camera's own answer is used.
                photoUri = runCatching { context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues()) }.getOrNull()
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            if (resultCode == Activity.RESULT_OK) intent?.data ?: photoUri else null
    }
}
