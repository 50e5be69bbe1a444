package app.sheet

import android.util.Log
import androidx.compose.runtime.mutableStateOf

/**
 * The attachment sheet's state on the web screen: whether it is open, which options it shows, and
 * whether a button has handed the page's file request to a launcher. The screen composes the
 * sheet while [open] is true.
 */
class SheetController {
    @JvmField val open = mutableStateOf(false)
    @JvmField val showCameraOption = mutableStateOf(false)
    @JvmField val showVideoOption = mutableStateOf(false)
    @JvmField val showAudioOption = mutableStateOf(false)
    /** True from a button's click until its hide of the sheet has ended. */
    @JvmField val hideSheetState = mutableStateOf(false)
    /** Set by the audio button: a RECORD_AUDIO grant then opens the recorder for the same request. */
    @JvmField val audioRequested = mutableStateOf(false)
    /** A button has taken the request: its launcher answers the page, a dismiss no longer does. */
    var taken = false
        private set

    /**
     * Opens the sheet for a new file request. Image, video and audio accept types show the camera,
     * video and audio options; no type or a wildcard shows all of them, other types the file button only.
     */
    fun open(acceptTypes: Array<String>?) {
        val types = acceptTypes.orEmpty().map { it.trim().lowercase() }.filter { it.isNotEmpty() }
        val any = types.isEmpty() || "*/*" in types
        showCameraOption.value = any || types.any { it.startsWith("image/") }
        showVideoOption.value = any || types.any { it.startsWith("video/") }
        showAudioOption.value = any || types.any { it.startsWith("audio/") }
        taken = false
        audioRequested.value = false
        hideSheetState.value = false
        open.value = true
    }

    fun update() {
        taken = true
    }

    /** Takes the sheet out of the composition once a button has taken the request and the hide has ended. */
    fun refresh() {
        if (taken && !hideSheetState.value) open.value = false
    }

    /** Records in the log that a button handed the request on. */
    fun notifyChanged() {
        Log.i("SheetController", "file request taken; sheet hiding=${hideSheetState.value}")
    }
}
