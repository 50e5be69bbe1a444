// Stands for the messenger SDK's file preview activity and its view model: the files to preview come as
// uri strings in the intent's "files" extra, and the files to send go back the same way in the result.
// The preview screen itself is not rebuilt.
package io.intercom.android.sdk.ui.preview.ui

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile
import io.intercom.android.sdk.ui.preview.model.PreviewUiState

class IntercomPreviewActivity : ComponentActivity() {
    val viewModel: PreviewViewModel
        get() = ViewModelProvider(this, viewModelFactory(this))[PreviewViewModel::class.java]

    companion object {
        const val FILES = "files"

        @JvmStatic
        fun viewModelFactory(activity: IntercomPreviewActivity): ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val uris = activity.intent.getStringArrayListExtra(FILES).orEmpty().map(Uri::parse)
                PreviewViewModel(uris.map { IntercomPreviewFile(it, activity.contentResolver.getType(it) ?: "application/octet-stream") })
            }
        }
    }
}

class PreviewViewModel(files: List<IntercomPreviewFile>) : ViewModel() {
    var state = PreviewUiState(files)

    /** Drops [file]; the page stays within the files left. */
    fun delete(file: IntercomPreviewFile) {
        val files = state.files - file
        state = PreviewUiState(files, state.currentPage.coerceAtMost(maxOf(files.size - 1, 0)))
    }
}
