// Stands for media3's TrackGroupArray under its minified name: b lists the real array's groups, and
// e is the key that TrackGroupArray.fromBundle reads them from.
package B2

import androidx.media3.common.util.Util
import androidx.media3.exoplayer.source.TrackGroupArray
import com.google.common.collect.ImmutableList

class t0_2(@JvmField val array: TrackGroupArray) {
    @JvmField val b = a7.b0_2(ImmutableList.copyOf(List(array.length) { n2.h0_2(array.get(it)) }))

    companion object {
        @JvmField val e: String = Util.intToStringMaxRadix(0)
    }
}
