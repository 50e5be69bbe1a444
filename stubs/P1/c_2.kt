// Stands for androidx.core's ContentInfoCompat builder interface under its minified name: b() sets
// the link URI.
package P1

import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

interface c_2 {
    fun b(linkUri: Uri?)
    fun setExtras(extras: Bundle?)
    fun build(): ContentInfoCompat
}
