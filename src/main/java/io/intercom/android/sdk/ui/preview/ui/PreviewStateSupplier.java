/*
 * A Function0 whose single source field changes type with branch. It holds a J.F_2 for
 * readListState (0), an N.F_2 for readCurrentPage (1), and a PreviewUiState for pageCount (any
 * other value).
 */
package io.intercom.android.sdk.ui.preview.ui;

import J.F_2;

import kotlin.jvm.functions.Function0;

import io.intercom.android.sdk.ui.preview.model.PreviewUiState;

public final class PreviewStateSupplier implements Function0<Object> {
    public final int branch;
    public final Object source;

    public PreviewStateSupplier(int branch, Object source) {
        this.branch = branch;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return PreviewBottomBarKt$ThumbnailList$1$1.readListState((F_2) this.source);
            case 1:
                // Two different F_2 types share a simple name, so this one is written fully
                // qualified to tell it apart from the imported J.F_2.
                return PreviewRootScreenKt$PreviewRootScreen$1.readCurrentPage((N.F_2) this.source);
            default:
                return PreviewRootScreenKt.pageCount((PreviewUiState) this.source);
        }
    }
}
