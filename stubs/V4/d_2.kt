// Stands for media3's CueEncoder under its minified name: m() encodes cues with their duration.
package V4

import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.CueEncoder

object d_2 {
    @JvmStatic
    fun m(cues: List<Cue>, durationUs: Long): ByteArray = CueEncoder().encode(cues, durationUs)
}
