// Stands for media3's SubtitleExtractor under its minified name: c queues every parsed sample, j is
// the seek position (C.TIME_UNSET when none), and b() writes a sample to the track output, here a
// list the track reads from.
package f3

import androidx.media3.common.C

class h_2 {
    @JvmField val c = ArrayList<g_2>()
    @JvmField var j: Long = C.TIME_UNSET
    @JvmField val output = ArrayList<g_2>()

    fun b(sample: g_2) {
        output.add(sample)
    }
}
