package io.intercom.android.sdk.ui.preview.ui;

import Ma.k_2;

import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile;

import java.util.List;

public final class PreviewFileCallback implements k_2 {
    public final int branch;
    public final IntercomPreviewActivity activity;

    public PreviewFileCallback(IntercomPreviewActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        int branch = this.branch;
        IntercomPreviewActivity activity = this.activity;
        // The argument type depends on the branch: 0 expects one IntercomPreviewFile, others a
        // List. A mismatch throws ClassCastException.
        switch (branch) {
            case 0:
                return IntercomPreviewActivity$onCreate$1$1.onDeleteClick(activity, (IntercomPreviewFile) value);
            default:
                return IntercomPreviewActivity$onCreate$1$1.onSendClick(activity, (List) value);
        }
    }
}
