/*
 * Stateless Function1 that holds only a branch number. Branch 0 passes an IntercomPreviewFile to
 * PreviewRootScreenKt.onDeleteDefault, and any other value passes a List to onSendDefault. An
 * argument of the wrong type fails with ClassCastException at the cast.
 */
package io.intercom.android.sdk.ui.preview.ui;

import kotlin.jvm.functions.Function1;

import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile;

import java.util.List;

public final class PreviewFilesMapper implements Function1<Object, Object> {
    public final int branch;

    public PreviewFilesMapper(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.branch) {
            case 0:
                return PreviewRootScreenKt.onDeleteDefault((IntercomPreviewFile) value);
            default:
                return PreviewRootScreenKt.onSendDefault((List) value);
        }
    }
}
