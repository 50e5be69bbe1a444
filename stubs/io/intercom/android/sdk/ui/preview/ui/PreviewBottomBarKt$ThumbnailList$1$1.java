// Stands for the messenger SDK's thumbnail list observer: reads the first thumbnail in view.
package io.intercom.android.sdk.ui.preview.ui;

import J.F_2;

public final class PreviewBottomBarKt$ThumbnailList$1$1 {
    public static Object readListState(F_2 list) {
        return list.state.getFirstVisibleItemIndex();
    }
}
