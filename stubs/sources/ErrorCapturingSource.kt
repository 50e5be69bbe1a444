// Stands for Coil's exception-catching source under a made-up name.
package sources

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/** BitmapFactory swallows read errors; this keeps the first one so the decoder can throw it after. */
class ErrorCapturingSource(delegate: Source) : ForwardingSource(delegate) {
    @JvmField
    var exception: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long = try {
        super.read(sink, byteCount)
    } catch (error: Exception) {
        if (exception == null) exception = error
        throw error
    }
}
