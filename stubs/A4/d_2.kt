// Stands for androidx.core's API 31 ContentInfoCompat builder under its minified name: the same
// builder, given the clip and source up front.
package A4

import android.content.ClipData

class d_2(clip: ClipData, source: Int) : P1.d_2() {
    init {
        y = clip
        z = source
    }
}
