// Stands for the messenger SDK's preview root screen: its do-nothing defaults, its page count, and the
// pager scroll its thumbnails ask for.
package io.intercom.android.sdk.ui.preview.ui

import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile
import io.intercom.android.sdk.ui.preview.model.PreviewUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun onDeleteDefault(file: IntercomPreviewFile?): Any = Unit

fun onSendDefault(files: List<*>?): Any = Unit

@JvmName("onBackDefault")
fun onRootBackDefault(): Any = Unit

fun pageCount(state: PreviewUiState): Any = state.files.size

fun scrollPagerTo(scope: CoroutineScope, pager: N.F_2, page: Int): Any = scope.launch { pager.scrollToPage(page) }
