/*
 * Checks two DispatchAdapter kinds on media inputs: kind 0, built around FLAC metadata, maps a
 * time in microseconds to a sample index, and kind 14 queues cues on an extractor and outputs them
 * by seek time.
 */
package app.bridge

import androidx.media3.common.text.Cue
import androidx.media3.extractor.FlacStreamMetadata
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaCallbacksTest {
    @Test
    fun seekConverterTurnsTimeIntoSampleAndClampsAtTheEnd() {
        val metadata = FlacStreamMetadata(4096, 4096, 0, 0, 44100, 2, 16, 200_000L, ArrayList(), ArrayList())
        val converter = DispatchAdapter(0, I2.u_2(metadata))
        // 44100 samples/s × 2.5 s = 110250. Ten seconds would be 441000, beyond the 200000
        // samples, so it clamps to the last sample, 199999.
        assertEquals(110_250L, converter.c(2_500_000L))
        assertEquals(199_999L, converter.c(10_000_000L))
    }

    @Test
    fun kind14QueuesEveryCueAndOutputsThoseFromTheSeekTime() {
        val extractor = f3.h_2().apply { j = 1_000_000L }
        for (start in listOf(500_000L, 1_000_000L, 2_000_000L)) {
            DispatchAdapter(14, extractor).accept(f3.a_2(listOf(Cue.Builder().setText("at $start").build()), start, 1000L))
        }
        assertEquals(listOf(500_000L, 1_000_000L, 2_000_000L), extractor.c.map { it.timeUs })
        // The cue at 500,000 µs, before the seek time of 1,000,000 µs, is queued but not output.
        assertEquals(listOf(1_000_000L, 2_000_000L), extractor.output.map { it.timeUs })
        // Without a seek position every cue is output.
        val unseeked = f3.h_2()
        DispatchAdapter(14, unseeked).accept(f3.a_2(emptyList(), 0L, 1000L))
        assertEquals(1, unseeked.output.size)
    }
}
