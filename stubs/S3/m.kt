// Stands for androidx.swiperefreshlayout's SwipeRefreshLayout under its minified name: the real layout,
// with canChildScrollUp() and the target view under the names the code calls.
package S3

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

open class m(context: Context) : SwipeRefreshLayout(context) {
    /** mTarget: the content child (the first child that is not the refresh spinner, an ImageView). */
    val x: View?
        get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is ImageView }

    /** canChildScrollUp(): the real layout's own answer unless a subclass decides. */
    open fun a(): Boolean = super.canChildScrollUp()

    override fun canChildScrollUp(): Boolean = a()
}
