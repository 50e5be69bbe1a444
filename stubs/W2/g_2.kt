// Stands for media3's Id3Decoder.FramePredicate under its minified name: b() is evaluate().
package W2

import androidx.media3.extractor.metadata.id3.Id3Decoder

interface g_2 : Id3Decoder.FramePredicate {
    fun b(p0: Int, p1: Int, p2: Int, p3: Int, p4: Int): Boolean

    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean =
        b(majorVersion, id0, id1, id2, id3)
}
