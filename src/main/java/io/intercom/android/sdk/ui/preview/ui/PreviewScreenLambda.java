/*
 * Reuses two untyped fields for two unrelated handlers, selected by branch. Branch 0 calls
 * scrollToPage and reads the argument as an Integer. Any other branch calls disposePlayer and
 * reads the argument as a G_2. Passing an argument or field of the wrong type fails at the cast on
 * that call, not at construction.
 */
package io.intercom.android.sdk.ui.preview.ui;

import kotlin.jvm.functions.Function1;

import N.F_2;

import e0.G_2;
import e0.b0_2;

import kotlinx.coroutines.CoroutineScope;

import androidx.media3.exoplayer.ExoPlayer;

public final class PreviewScreenLambda implements Function1<Object, Object> {
    public final int branch;
    /**
     * Cast per branch on each call: branch 0 needs CoroutineScope and F_2, others need ExoPlayer and b0_2.
     */
    public final Object first;
    public final Object second;

    public PreviewScreenLambda(int branch, Object first, Object second) {
        this.branch = branch;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (branch) {
            case 0:
                // The Integer stays boxed, so a null argument reaches scrollToPage unchanged
                // rather than failing here.
                return PreviewRootScreenKt$PreviewRootScreen$2.scrollToPage((CoroutineScope) first, (F_2) second, (Integer) value);
            default:
                return PreviewUriKt.disposePlayer((ExoPlayer) first, (b0_2) second, (G_2) value);
        }
    }
}
