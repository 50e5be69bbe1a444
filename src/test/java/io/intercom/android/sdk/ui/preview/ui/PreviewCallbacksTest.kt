/*
 * Invokes preview callbacks and composable lambdas with a branch number. Delete and send run
 * against a real IntercomPreviewActivity, and the rest against plain PreviewUiState values. The
 * image and video fixtures are shared by both tests and are compared by equality in the recorded
 * lists.
 */
package io.intercom.android.sdk.ui.preview.ui

import android.content.Intent
import android.net.Uri
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile
import io.intercom.android.sdk.ui.preview.model.PreviewUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class PreviewCallbacksTest {
    private val image = IntercomPreviewFile(Uri.parse("a.jpg"), "image/jpeg")
    private val video = IntercomPreviewFile(Uri.parse("b.mp4"), "video/mp4")

    @Test fun activityDeletesSendsAndCloses() {
        val intent = Intent().putStringArrayListExtra("files", arrayListOf("a.jpg", "b.mp4"))
        // setup takes the activity through its start lifecycle, so its viewModel state already
        // holds both files from the intent extra.
        val activity = Robolectric.buildActivity(IntercomPreviewActivity::class.java, intent).setup().get()
        PreviewFileCallback(activity, 0).invoke(activity.viewModel.state.files[0])
        // a.jpg is deleted first, so the send carries only b.mp4; sending also finishes the
        // activity.
        PreviewFileCallback(activity, 1).invoke(activity.viewModel.state.files)
        assertEquals(listOf("b.mp4"), Shadows.shadowOf(activity).resultIntent.getStringArrayListExtra("files"))
        assertTrue(activity.isFinishing)
    }

    @Test fun screenHandsOnFilesAndPagesAndRecordsPreviews() {
        val state = PreviewUiState(listOf(image, video), currentPage = 1)
        val given = mutableListOf<Any?>()
        val onSelect = { p1: Any? -> given.add(p1) }
        // With currentPage 1 the current file is the video. Branch 0 passes it, branch 1 passes
        // the whole list, and the default branch 9 passes the current file again.
        for (branch in listOf(0, 1, 9)) PreviewScreenSupplier(onSelect, state, branch).invoke() // 9: download
        assertEquals(listOf(video, listOf(image, video), video), given)
        // Branch 5 falls to the default and returns the file count, 2.
        assertEquals(2, PreviewStateSupplier(5, state).invoke()) // default: page count
        val pager = N.F_2(2)
        // Dispatchers.Unconfined starts launched work at once on this thread, so the move to page
        // 1 is visible on the next line without waiting.
        PreviewScreenLambda(0, object : CoroutineScope { override val coroutineContext = Dispatchers.Unconfined }, pager).invoke(1)
        assertEquals(1, PreviewStateSupplier(1, pager).invoke())
        shownPreviews.clear()
        // Branch 0 with the image records a preview line and branch 3 with the video records a
        // video line; shownPreviews is shared, hence the clear before.
        PreviewUriComposableLambda(null, image, 0, 0, 0).invoke(null, 0)
        PreviewUriComposableLambda(null, video, 0, 0, 3).invoke(null, 0)
        assertEquals(listOf("preview a.jpg", "video b.mp4"), shownPreviews)
    }
}
