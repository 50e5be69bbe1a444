package app.attachment

import android.view.View
import android.webkit.ValueCallback
import app.evrodex.UpdateState

internal class ScrollHeightCallback(
    @JvmField val webState: UpdateState,
    @JvmField val scrollY: e0.b0_2,
    @JvmField val maxScrollY: e0.b0_2
) : ValueCallback<String> {
    /**
     * A null contentHeight throws at !!. Unparseable text becomes -1, and the header height is
     * added only to a positive value. So "400" with a 120 header gives 520, which passes the 500
     * check.
     */
    override fun onReceiveValue(contentHeight: String?) {
        val height = contentHeight!!.toFloatOrNull() ?: -1f
        val totalContentHeight = if (height > 0f) height + webState.webContainer.header.height else height
        // Restores the stored scroll offset once the page content is tall enough.
        if (totalContentHeight > 500f) {
            // No scroll happens when scrollY already equals maxScrollY, or while the scroll view
            // is not VISIBLE.
            if ((scrollY.value as Number).toInt() != (maxScrollY.value as Number).toInt()) {
                val scrollView = webState.scrollView
                if (scrollView!!.visibility == View.VISIBLE) {
                    scrollView.scrollBy(0, (scrollY.value as Number).toInt())
                }
            }
        }
    }
}
