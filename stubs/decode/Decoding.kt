// Stands for Coil's small decoding helpers (ExifData, the EXIF input
// stream, the shared Paint, the EXIF MIME types, the frame-delay source) under made-up names.
package decode

import android.graphics.Paint
import java.io.FilterInputStream
import java.io.InputStream
import okio.ForwardingSource
import okio.Source

/** An image's EXIF orientation: clockwise degrees and whether it is mirrored. */
class ExifOrientation(@JvmField val degrees: Int, @JvmField val flipped: Boolean) {
    companion object {
        @JvmField
        val NONE = ExifOrientation(0, false)
    }
}

/** The stream ExifInterface reads; a peeked stream knows only its buffered bytes, so available() says more. */
class ExifStream(stream: InputStream) : FilterInputStream(stream) {
    override fun available(): Int = 1 shl 30
}

object Paints {
    /** Filters when a bitmap is drawn rotated or scaled. */
    @JvmField
    val DEFAULT = Paint(Paint.FILTER_BITMAP_FLAG)
}

object SupportedMimeTypes {
    /** The formats whose EXIF orientation is read when only fast reads are allowed. */
    @JvmField
    val IMAGE_TYPES = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}

/** A GIF's bytes with frame delays under two hundredths of a second raised, as players do. */
class ForwardingImageSource(delegate: Source) : ForwardingSource(b4.p_2(delegate)) {
    companion object {
        /** The delay, in hundredths of a second, given to frames whose delay is too short. */
        @JvmField
        val SHARED = 10
    }
}
