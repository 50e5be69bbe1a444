/*
 * Wraps an IntercomPreviewActivity in a Function0 so that one of two activity-bound calls can run
 * later. Branch 0 forwards to onBackClick, and any other value goes to viewModelFactory, which
 * receives the same activity.
 */
package io.intercom.android.sdk.ui.preview.ui;

import kotlin.jvm.functions.Function0;

public final class PreviewActivitySupplier implements Function0<Object> {
    public final int branch;
    public final IntercomPreviewActivity activity;

    public PreviewActivitySupplier(IntercomPreviewActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return IntercomPreviewActivity$onCreate$1$1.onBackClick(this.activity);
            default:
                return IntercomPreviewActivity.viewModelFactory(this.activity);
        }
    }
}
