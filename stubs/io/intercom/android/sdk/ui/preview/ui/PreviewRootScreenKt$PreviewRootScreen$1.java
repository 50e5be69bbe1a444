// Stands for the messenger SDK's preview pager observer: reads the page on screen.
package io.intercom.android.sdk.ui.preview.ui;

import N.F_2;

public final class PreviewRootScreenKt$PreviewRootScreen$1 {
    public static Object readCurrentPage(F_2 pager) {
        return pager.getCurrentPage();
    }
}
