// Stands for media3's CuesWithTiming under its minified name (a real one): a is the cues, b the
// start time and c the duration, in microseconds.
package f3

import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.CuesWithTiming

class a_2(cues: List<Cue>, startTimeUs: Long, durationUs: Long) : CuesWithTiming(cues, startTimeUs, durationUs) {
    @JvmField val a: List<Cue> = this.cues
    @JvmField val b: Long = startTimeUs
    @JvmField val c: Long = durationUs
}
