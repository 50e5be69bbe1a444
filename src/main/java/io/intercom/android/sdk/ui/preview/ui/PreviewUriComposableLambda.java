/*
 * Holds a modifier, a preview file and two ints and exposes them as a two-argument function. Each
 * call casts its first argument to l, unboxes the second, and forwards all six values to
 * recomposePreviewUri for branch 0 or to recomposeVideoPreview otherwise.
 */
package io.intercom.android.sdk.ui.preview.ui;

import kotlin.jvm.functions.Function2;

import e0.l;

import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile;

import r0.r_2;

public final class PreviewUriComposableLambda implements Function2<Object, Object, Object> {
    public final int branch;
    public final r_2 modifier;
    public final IntercomPreviewFile file;
    public final int indexA;
    public final int indexB;

    /**
     * The branch comes last, after both ints, so callers pass arguments in a different order from
     * the field declarations.
     */
    public PreviewUriComposableLambda(r_2 modifier, IntercomPreviewFile file, int indexA, int indexB, int branch) {
        this.branch = branch;
        this.indexA = indexA;
        this.indexB = indexB;
        this.modifier = modifier;
        this.file = file;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l composer = (l) composerArg;
        // A null second argument throws NullPointerException on unboxing.
        int intValue = ((Integer) changedArg).intValue();
        switch (branch) {
            case 0:
                return PreviewUriKt.recomposePreviewUri(modifier, file, indexA, indexB, composer, intValue);
            default:
                return PreviewUriKt.recomposeVideoPreview(modifier, file, indexA, indexB, composer, intValue);
        }
    }
}
