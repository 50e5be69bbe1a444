// Stands for media3's MediaPeriod under its minified name: j() is getTrackGroups() of a real period.
package B2

import androidx.media3.exoplayer.source.MediaPeriod

class D_2(@JvmField val period: MediaPeriod) {
    fun j(): t0_2 = t0_2(period.trackGroups)
}
