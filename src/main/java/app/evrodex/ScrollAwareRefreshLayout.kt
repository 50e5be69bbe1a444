/*
 * Reports whether content can still scroll upward: from a WebView's scroll offset when a callback
 * is set, and otherwise from x.
 */
package app.evrodex

import android.widget.ListView
import callback.PageScrollCallback
import com.evrodex.MainActivity

class ScrollAwareRefreshLayout(activity: MainActivity) : S3.m(activity) {

    var canChildScrollUpCallback: ChildScrollUpCondition? = null

    override fun a(): Boolean {
        canChildScrollUpCallback?.let {
            val callback = it as PageScrollCallback
            var canScroll = false
            try {
                val webView = (callback.target as WebViewPage).webView
                // A positive scrollY means the page sits below its top, and a null webView counts
                // as 0, which gives false.
                if ((webView?.scrollY ?: 0) > 0) {
                    canScroll = true
                }
            } catch (e: Exception) {
                // any failure counts as not scrolled
            }
            return canScroll
        }

        // no callback: ask the target view itself
        val v = x
        return if(v is ListView){
            // Direction -1 means upward; a ListView is asked through canScrollList and any other
            // view through canScrollVertically.
            v.canScrollList(-1)
        }else{
            v!!.canScrollVertically(-1)
        }
    }
}
