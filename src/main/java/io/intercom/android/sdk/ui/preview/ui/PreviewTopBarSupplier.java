/*
 * Stateless Function0 that maps a branch number to one of five no-argument top bar and root screen
 * callbacks. Nothing is captured, so instances differ only by branch.
 */
package io.intercom.android.sdk.ui.preview.ui;

import kotlin.jvm.functions.Function0;

public final class PreviewTopBarSupplier implements Function0<Object> {
    public final int branch;

    public PreviewTopBarSupplier(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return ComposableSingletons$PreviewTopBarKt$5.onBackClick();
            case 1:
                return ComposableSingletons$PreviewTopBarKt$5.onActionClick();
            case 2:
                return PreviewRootScreenKt.onBackDefault();
            case 3:
                return PreviewTopBarKt.onBackDefault();
            // Branch 4 and any other unlisted value call onActionDefault.
            default:
                return PreviewTopBarKt.onActionDefault();
        }
    }
}
