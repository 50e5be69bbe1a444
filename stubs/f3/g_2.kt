// Stands for media3's SubtitleExtractor sample under its minified name: a start time and the
// encoded cues.
package f3

class g_2(@JvmField val timeUs: Long, @JvmField val data: ByteArray)
