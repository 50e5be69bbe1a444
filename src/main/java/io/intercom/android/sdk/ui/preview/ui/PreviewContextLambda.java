package io.intercom.android.sdk.ui.preview.ui;

import J.w_2;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import java.util.List;

import androidx.media3.exoplayer.ExoPlayer;

public final class PreviewContextLambda implements Function1<Object, Object> {
    public final int branch;
    public final Object source;

    public PreviewContextLambda(int branch, Object source) {
        this.branch = branch;
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        // Branch 0 needs an ExoPlayer source and a Context argument. Other branches need a List source
        // and a w_2 argument.
        switch (branch) {
            case 0:
                return PreviewUriKt.createPlayerView((ExoPlayer) source, (Context) value);
            default:
                return PreviewUriKt.thumbnailItems((List) source, (w_2) value);
        }
    }
}
