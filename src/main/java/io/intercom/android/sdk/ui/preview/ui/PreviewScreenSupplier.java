/*
 * Binds a callback and a PreviewUiState into a Function0 for the preview screen's actions. Branch
 * 0 calls onDeleteClick, branch 1 calls onSendClick, and every other value calls onDownloadClick.
 * Each gets the same onSelect and the same state object fixed at construction.
 */
package io.intercom.android.sdk.ui.preview.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.intercom.android.sdk.ui.preview.model.PreviewUiState;

public final class PreviewScreenSupplier implements Function0<Object> {
    public final int branch;
    public final Function1<Object, Object> onSelect;
    public final PreviewUiState state;

    public PreviewScreenSupplier(Function1<Object, Object> onSelect, PreviewUiState state, int branch) {
        this.branch = branch;
        this.onSelect = onSelect;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return PreviewRootScreenKt$PreviewRootScreen$2.onDeleteClick(this.onSelect, this.state);
            case 1:
                return PreviewRootScreenKt$PreviewRootScreen$2.onSendClick(this.onSelect, this.state);
            // Branch 2 and any unlisted value, negatives included, end here.
            default:
                return PreviewRootScreenKt$PreviewRootScreen$2.onDownloadClick(this.onSelect, this.state);
        }
    }
}
