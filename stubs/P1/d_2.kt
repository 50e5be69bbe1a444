// Stands for androidx.core's ContentInfoCompat builder under its minified name: y is the clip, z the
// source; build() hands them to the real ContentInfoCompat.Builder.
package P1

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

open class d_2 : c_2 {
    @JvmField var y: ClipData? = null
    @JvmField var z: Int = 0
    private var linkUri: Uri? = null
    private var extras: Bundle? = null

    override fun b(linkUri: Uri?) {
        this.linkUri = linkUri
    }

    override fun setExtras(extras: Bundle?) {
        this.extras = extras
    }

    override fun build(): ContentInfoCompat = ContentInfoCompat.Builder(y!!, z).setLinkUri(linkUri).setExtras(extras).build()
}
