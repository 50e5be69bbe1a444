// Stands for media3's FlacStreamMetadata under its minified name: e and j are the real metadata's
// sample rate and total sample count.
package I2

import androidx.media3.extractor.FlacStreamMetadata

class u_2(@JvmField val metadata: FlacStreamMetadata) {
    @JvmField val e: Int = metadata.sampleRate
    @JvmField val j: Long = metadata.totalSamples
}
