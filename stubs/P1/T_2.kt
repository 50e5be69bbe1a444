// Stands for androidx.core's ViewCompat under its minified name: j() is performReceiveContent().
package P1

import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat

object T_2 {
    @JvmStatic
    fun j(view: View, payload: ContentInfoCompat): ContentInfoCompat? = ViewCompat.performReceiveContent(view, payload)
}
