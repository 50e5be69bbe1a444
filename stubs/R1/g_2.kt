// Stands for androidx.core's InputContentInfoCompat implementation under its minified name: each
// call hands on to the real InputContentInfoCompat.
package R1

import android.content.ClipDescription
import android.net.Uri
import androidx.core.view.inputmethod.InputContentInfoCompat

class g_2(@JvmField val info: InputContentInfoCompat) {
    fun d() = info.requestPermission()
    fun p(): Any? = info.unwrap()
    fun a(): ClipDescription = info.description
    fun c(): Uri = info.contentUri
    fun i(): Uri? = info.linkUri
}
