// Stands for okio's Okio facade and BufferedSource under minified names; hands on to real okio.
package Rc

import okio.BufferedSource
import okio.ByteString
import okio.Source
import okio.buffer

object b_2 {
    /** buffer(): the source read through a buffer. */
    @JvmStatic
    fun c(source: Source): BufferedSourceView = BufferedSourceView(source.buffer())
}

/** A real BufferedSource (a sealed type in okio) with the minified member the decoder calls. */
class BufferedSourceView(@JvmField val real: BufferedSource) : Source by real {
    /** rangeEquals: whether the bytes at offset are bytes. */
    fun c0(offset: Long, bytes: ByteString): Boolean = real.rangeEquals(offset, bytes)
}
