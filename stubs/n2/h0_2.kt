// Stands for media3's TrackGroup under its minified name: a is its length, c its track type, and
// c() its Bundle form, all from the real group.
package n2

import android.os.Bundle
import androidx.media3.common.TrackGroup

class h0_2(@JvmField val group: TrackGroup) {
    @JvmField val a: Int = group.length
    @JvmField val c: Int = group.type

    fun c(): Bundle = group.toBundle()
}
