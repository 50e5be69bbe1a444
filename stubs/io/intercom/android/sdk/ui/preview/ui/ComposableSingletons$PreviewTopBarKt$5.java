// Stands for the messenger SDK's preview top bar sample (design preview): its buttons do nothing.
package io.intercom.android.sdk.ui.preview.ui;

import kotlin.Unit;

public final class ComposableSingletons$PreviewTopBarKt$5 {
    public static Object onBackClick() {
        return Unit.INSTANCE;
    }

    public static Object onActionClick() {
        return Unit.INSTANCE;
    }
}
