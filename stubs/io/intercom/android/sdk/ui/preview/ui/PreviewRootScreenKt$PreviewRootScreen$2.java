// Stands for the messenger SDK's preview root screen callbacks: a thumbnail scrolls the pager to its page;
// delete and download hand the file on screen to the given action, send hands all the files.
package io.intercom.android.sdk.ui.preview.ui;

import kotlin.jvm.functions.Function1;

import N.F_2;

import io.intercom.android.sdk.ui.preview.model.PreviewUiState;

import kotlinx.coroutines.CoroutineScope;

public final class PreviewRootScreenKt$PreviewRootScreen$2 {
    public static Object scrollToPage(CoroutineScope scope, F_2 pager, Integer page) {
        return PreviewRootScreenKt.scrollPagerTo(scope, pager, page);
    }

    public static Object onDeleteClick(Function1<Object, Object> onDelete, PreviewUiState state) {
        return onDelete.invoke(state.getCurrentFile());
    }

    public static Object onSendClick(Function1<Object, Object> onSend, PreviewUiState state) {
        return onSend.invoke(state.getFiles());
    }

    public static Object onDownloadClick(Function1<Object, Object> onDownload, PreviewUiState state) {
        return onDownload.invoke(state.getCurrentFile());
    }
}
