// Stands for androidx.exifinterface's ExifInterface under a made-up name; hands on to the real one.
package exif

import androidx.exifinterface.media.ExifInterface

class ExifReader(stream: decode.ExifStream) {
    private val exif = ExifInterface(stream)

    /** The tag's integer value, or defaultValue when absent. */
    fun readInt(defaultValue: Int, tag: String): Int = exif.getAttributeInt(tag, defaultValue)
}
