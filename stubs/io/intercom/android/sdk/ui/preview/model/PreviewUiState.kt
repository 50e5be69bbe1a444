// Stands for the messenger SDK's preview screen state: the files shown and the page on screen.
package io.intercom.android.sdk.ui.preview.model

import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile

data class PreviewUiState(val files: List<IntercomPreviewFile>, val currentPage: Int = 0) {
    val currentFile: IntercomPreviewFile? get() = files.getOrNull(currentPage)
}
