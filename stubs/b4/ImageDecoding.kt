// Stands for Coil's ImageDecoder decoder (ImageDecoderDecoder, ImageSource, the GIF headers, the
// frame-delay rewriting source, the cache-directory lambda, the header listener) under minified names.
package b4

import android.content.Context
import android.graphics.ImageDecoder
import coil.decode.DecodeUtils
import coil.size.Size
import java.io.Closeable
import java.io.File
import kotlin.jvm.internal.Ref
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import okio.Source
import okio.Timeout
import okio.buffer
import util.SizeResolver

/** An image's bytes (ImageSource). */
abstract class z_2 : Closeable {
    /** source() */
    abstract fun e(): Rc.BufferedSourceView

    /** The bytes in a file (under the cache directory). */
    abstract fun file(): File
}

/** A source of bytes read from a stream; cacheDirectory gives where file() writes them. */
class C_2(private val source: Rc.BufferedSourceView, private val cacheDirectory: A_2, @JvmField val metadata: Any?) : z_2() {
    private var written: File? = null

    override fun e(): Rc.BufferedSourceView = source

    override fun file(): File = written ?: File.createTempFile("image", ".tmp", cacheDirectory.invoke()).also { file ->
        file.outputStream().use { source.real.inputStream().copyTo(it) }
        written = file
    }

    override fun close() {
        source.close()
        written?.delete()
    }
}

/** The decoder: a holds the image, b the options; a(image) makes ImageDecoder's source. */
class y_2(@JvmField var a: z_2, @JvmField val b: decode.DecodeOptions) {
    fun a(image: z_2): ImageDecoder.Source = ImageDecoder.createSource(image.file())
}

/** GIF headers (GIF89a, GIF87a). */
object q_2 {
    @JvmField
    val a = "GIF89a".encodeUtf8()

    @JvmField
    val b = "GIF87a".encodeUtf8()
}

/** A merged lambda; kind 1, the one used, gives the context's cache directory. */
class A_2(private val context: Context, private val kind: Int) : () -> File {
    override fun invoke(): File = context.cacheDir.apply { mkdirs() }
}

/**
 * A GIF read whole, with each graphic control block's frame delay (hundredths of a second, little
 * endian, four bytes after the block's 21 F9 04 start) raised to decode.ForwardingImageSource.SHARED
 * when it is under 2; players treat such delays as "as fast as possible".
 */
open class p_2(private val delegate: Source) : Source {
    private var rewritten: Buffer? = null

    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytes = rewritten ?: Buffer().also { buffer ->
            val data = delegate.buffer().readByteArray()
            var index = 0
            while (index + 5 < data.size) {
                if (data[index] == 0x21.toByte() && data[index + 1] == 0xF9.toByte() && data[index + 2] == 0x04.toByte()) {
                    val delay = (data[index + 4].toInt() and 0xFF) or ((data[index + 5].toInt() and 0xFF) shl 8)
                    if (delay < 2) {
                        data[index + 4] = decode.ForwardingImageSource.SHARED.toByte()
                        data[index + 5] = 0
                    }
                    index += 6
                } else {
                    index++
                }
            }
            buffer.write(data)
            rewritten = buffer
        }
        return bytes.read(sink, byteCount)
    }

    override fun timeout(): Timeout = delegate.timeout()

    override fun close() = delegate.close()
}
/**
 * Configures ImageDecoder once the header is read: keeps the decoder in decoderRef (so it is closed
 * after), samples down to the requested size (setting sampled.element), uses a software bitmap unless
 * HARDWARE is asked for, and keeps alpha unpremultiplied when asked.
 */
class v_2(
    private val decoderRef: kotlin.jvm.internal.Ref.ObjectRef<ImageDecoder?>,
    private val decoder: y_2,
    private val sampled: Ref.BooleanRef,
) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(imageDecoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        decoderRef.element = imageDecoder
        val options = decoder.b
        val width = info.size.width
        val height = info.size.height
        if (options.size != Size.ORIGINAL && width > 0 && height > 0) {
            val multiplier = DecodeUtils.computeSizeMultiplier(
                width, height,
                SizeResolver.computeSize(options.size.width, options.scale),
                SizeResolver.computeSize(options.size.height, options.scale),
                options.scale,
            ).let { if (options.noUpscaling) it.coerceAtMost(1.0) else it }
            if (multiplier < 1.0) {
                sampled.element = true
                imageDecoder.setTargetSize((width * multiplier).toInt().coerceAtLeast(1), (height * multiplier).toInt().coerceAtLeast(1))
            }
        }
        imageDecoder.allocator =
            if (options.config == android.graphics.Bitmap.Config.HARDWARE) ImageDecoder.ALLOCATOR_DEFAULT else ImageDecoder.ALLOCATOR_SOFTWARE
        imageDecoder.memorySizePolicy =
            if (options.allowRgb565) ImageDecoder.MEMORY_POLICY_LOW_RAM else ImageDecoder.MEMORY_POLICY_DEFAULT
        imageDecoder.isUnpremultipliedRequired = !options.premultipliedAlpha
        options.colorSpace?.let { imageDecoder.setTargetColorSpace(it) }
    }
}
