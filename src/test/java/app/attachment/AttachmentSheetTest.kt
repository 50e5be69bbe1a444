/*
 * Drives the attachment sheet through the launched activity. openSheet hands the WebView's chrome
 * client a file-chooser request whose callback records each answer twice: once in the shared
 * answers list and once in a list owned by that request. click taps a sheet button by its text and
 * waits for the UI to settle. The tests check which buttons a request's accept types show, that a
 * waiting request is answered null when another arrives, permission and capture launches, that
 * results reach the page, and that every button hides the sheet.
 */
package app.attachment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.WebChromeClient.FileChooserParams
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.evrodex.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A page's file input opens the sheet; its buttons ask, launch, hide, and the page gets the answer. */
@RunWith(RobolectricTestRunner::class)
class AttachmentSheetTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    /**
     * Every answer given to any request, in order; tests clear it when only later answers matter.
     */
    private val answers = mutableListOf<Array<Uri>?>()
    private val activity get() = rule.activity
    private val controller get() = activity.state.sheetController

    /** The page's file input, as the WebView reports it to its WebChromeClient; returns this request's answers. */
    private fun openSheet(vararg accept: String): List<Array<Uri>?> {
        // Answers to this request alone, so a test can tell whether an earlier request was
        // answered a second time.
        val own = mutableListOf<Array<Uri>?>()
        val webView = activity.state.webView!!
        // A minimal chooser request where only the accept types vary; mode, capture and hints are
        // fixed, so the sheet's choice of buttons rests on the types.
        val params = object : FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf(*accept)
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent()
        }
        // The chooser call runs on the UI thread, as the WebView would make it; waitForIdle then
        // lets the sheet compose before anything is asserted.
        rule.runOnUiThread { shadowOf(webView).webChromeClient.onShowFileChooser(webView, { answers.add(it); own.add(it) }, params) }
        rule.waitForIdle()
        return own
    }

    private fun click(word: String) = rule.onNodeWithText(word).performClick().also { rule.waitForIdle() }
    /**
     * The action of the next activity the screen started for a result, taken from Robolectric's
     * queue of launches.
     */
    private fun startedAction() = shadowOf(activity).nextStartedActivityForResult.intent.action

    @Test
    fun showsAllOptionsForAnyFileAndOnlyFileButtonForOtherTypes() {
        openSheet("*/*")
        for (word in listOf("Camera", "Video", "Audio", "File")) rule.onNodeWithText(word).assertExists()
        openSheet(".pdf") // a new request answers the waiting one with null
        assertEquals(listOf<Array<Uri>?>(null), answers)
        rule.onNodeWithText("File").assertExists()
        for (word in listOf("Camera", "Video", "Audio")) rule.onNodeWithText(word).assertDoesNotExist()
    }

    @Test
    fun cameraAsksPermissionThenCapturesImageAndVideoResultReachesPage() {
        openSheet("image/*")
        click("Camera")
        // Without the camera permission, the first tap asks for it.
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions)
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // Once the permission is granted, a new request and tap start the image capture.
        openSheet("image/*")
        click("Camera")
        val image = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, image.action)
        // Earlier answers are dropped, so the next assertion sees only the capture's answer.
        answers.clear()
        shadowOf(activity).receiveResult(image, Activity.RESULT_CANCELED, null) // a cancel gives the page null
        assertEquals(listOf<Array<Uri>?>(null), answers)
        openSheet("video/*")
        click("Video")
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, started.intent.action)
        // A video ended without data gives the page null, not the cancelled photo's entry.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertEquals(listOf<Array<Uri>?>(null, null), answers)
        openSheet("video/*")
        click("Video")
        val video = Uri.parse("content://media/video/7")
        // A result that carries data answers the page with that single URI.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(video))
        assertArrayEquals(arrayOf(video), answers.last())
    }

    @Test
    fun audioWithoutRecorderAppAnswersNullOnceAndShowsToast() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // With activity checks on, Robolectric finds no app for the recorder intent, so the Audio
        // button cannot launch and must answer null and show the toast.
        shadowOf(activity.application).checkActivities(true)
        val first = openSheet("audio/*")
        click("Audio")
        assertEquals(listOf<Array<Uri>?>(null), first)
        assertEquals("No voice recorder application found on device.", ShadowToast.getTextOfLatestToast())
        // The next file input gets its own answer; the answered request is not called again.
        shadowOf(activity.application).checkActivities(false)
        val second = openSheet("*/*")
        click("File")
        val file = Uri.parse("content://files/9")
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(listOf<Array<Uri>?>(null), first)
        assertArrayEquals(arrayOf(file), second.single())
    }

    @Test
    fun everyButtonHidesSheetAndClearsHideStateAfterTheHide() {
        for (word in listOf("Camera", "Video", "Audio", "File")) {
            openSheet()
            // Freezing the clock holds the hide animation, so the hide flag can be seen while it
            // is still set.
            rule.mainClock.autoAdvance = false
            rule.onNodeWithText(word).performClick()
            assertTrue(controller.hideSheetState.value)
            // Letting time run finishes the hide, after which the flag is reset and the sheet is
            // closed.
            rule.mainClock.autoAdvance = true
            rule.waitForIdle()
            assertFalse(word, controller.hideSheetState.value)
            assertFalse(word, controller.open.value)
            rule.onNodeWithText("File").assertDoesNotExist()
        }
        // The launch read here is expected to be the file picker's content request.
        assertEquals(Intent.ACTION_GET_CONTENT, startedAction())
    }
}
