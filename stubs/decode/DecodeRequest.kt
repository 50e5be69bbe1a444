// Stands for Coil's BitmapFactory and GIF decoders' inputs (ImageSource, Options) under made-up names;
// the source hands on to Coil's real ImageSource.
package decode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import coil.request.Parameters
import coil.size.Scale
import okio.Source
import coil.size.Size

/** What SwitchingThunk case 8 decodes with BitmapFactory. */
class DecodeRequest(
    @JvmField val source: DecodeSource,
    @JvmField val options: DecodeOptions,
    @JvmField val orientationPolicy: ExifOrientationPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE,
)

/** What SwitchingThunk case 9 decodes as a GIF. */
class GifRequest(@JvmField val source: DecodeSource, @JvmField val options: DecodeOptions)

/** The image's bytes and where they came from (a resource's density, for one). */
class DecodeSource(private val image: ImageSource) {
    fun source(): Source = image.source()
    fun metadata(): Any? = image.metadata
}

/** How an image is wanted: size, scale, bitmap config and the request's extra parameters. */
class DecodeOptions(
    @JvmField val context: Context,
    @JvmField val size: Size = Size.ORIGINAL,
    @JvmField val scale: Scale = Scale.FIT,
    @JvmField val config: Bitmap.Config = Bitmap.Config.ARGB_8888,
    @JvmField val colorSpace: ColorSpace? = null,
    @JvmField val allowRgb565: Boolean = false,
    @JvmField val premultipliedAlpha: Boolean = true,
    // True when the image may come out smaller than the target but never larger than the source.
    @JvmField val noUpscaling: Boolean = true,
    @JvmField val parameters: DecodeParameters = DecodeParameters(Parameters.EMPTY),
) {
    /** The context under its minified name, as DispatchingFunction0 case 2 reads it. */
    val a: Context get() = context
}

/** The request's extra parameters (repeat count, animation callbacks, transformation) by key. */
class DecodeParameters(private val real: Parameters) {
    fun value(key: String): Any? = real.value<Any>(key)
}
