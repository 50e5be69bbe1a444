/*
 * Adapts two IntercomPreviewActivity callbacks to Function1, both bound to the stored activity.
 * Branch 0 treats its argument as a single IntercomPreviewFile for onDeleteClick. Any other branch
 * treats it as a List for onSendClick, so the caller must pass the type that matches the branch.
 */
package io.intercom.android.sdk.ui.preview.ui;

import kotlin.jvm.functions.Function1;

import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile;

import java.util.List;

public final class PreviewFileCallback implements Function1<Object, Object> {
    public final int branch;
    public final IntercomPreviewActivity activity;

    public PreviewFileCallback(IntercomPreviewActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (branch) {
            case 0:
                return IntercomPreviewActivity$onCreate$1$1.onDeleteClick(activity, (IntercomPreviewFile) value);
            default:
                return IntercomPreviewActivity$onCreate$1$1.onSendClick(activity, (List) value);
        }
    }
}
