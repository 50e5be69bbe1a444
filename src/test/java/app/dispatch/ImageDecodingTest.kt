/*
 * Runs SwitchingThunk's decode cases on real bytes with native graphics. Case 8 decodes a JPEG,
 * turning it by its EXIF orientation and sampling it down for a target size and scale. Case 9
 * decodes a GIF through a shadowed Movie, reads the repeat count from the request parameters, and
 * fails on other data. Both return a DecodeResult whose drawable the test inspects.
 */
package app.dispatch

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.exifinterface.media.ExifInterface
import androidx.test.core.app.ApplicationProvider
import coil.decode.DecodeResult
import coil.decode.ImageSource
import coil.request.Parameters
import coil.size.Scale
import coil.size.Size
import decode.DecodeOptions
import decode.DecodeParameters
import decode.DecodeRequest
import decode.DecodeSource
import decode.GifRequest
import gif.AnimatedDecoderDrawable
import java.io.File
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** SwitchingThunk cases 8 (BitmapFactory with EXIF) and 9 (GIF through Movie). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowGifMovie::class])
class ImageDecodingTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Writes a blank JPEG of the given size to a temp file, since ExifInterface saves attributes
     * to a file, then returns its bytes with the chosen orientation tag.
     */
    private fun jpeg(width: Int, height: Int, orientation: Int): ByteArray {
        val file = File.createTempFile("image", ".jpg")
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        ExifInterface(file).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "$orientation"); saveAttributes() }
        return file.readBytes().also { file.delete() }
    }

    /**
     * Wraps the bytes in an in-memory buffer as the image source the decode cases read.
     */
    private fun source(bytes: ByteArray) = DecodeSource(ImageSource(Buffer().write(bytes), context))

    private fun decode(bytes: ByteArray, size: Size, scale: Scale): Bitmap {
        val result = SwitchingThunk(8, DecodeRequest(source(bytes), DecodeOptions(context, size, scale))).invoke() as DecodeResult
        return (result.drawable as BitmapDrawable).bitmap
    }

    @Test
    fun case8TurnsByExifAndSamplesByPowersOfTwo() {
        // EXIF orientation 6 is a 90° turn, so 400x200 decodes as 200x400.
        val turned = decode(jpeg(400, 200, 6), Size.ORIGINAL, Scale.FIT)
        assertEquals(200 to 400, turned.width to turned.height)

        // 4000x3000 for 1000x1000: filling samples by 2 (2000x1500) then scales to cover the target;
        // fitting samples by 4 (1000x750) and needs no scaling.
        val large = jpeg(4000, 3000, 1)
        val filled = decode(large, Size(1000, 1000), Scale.FILL)
        assertEquals(1000, filled.height)
        // 2000x1500 scaled by 1000/1500 gives a width of 1333.3, and rounding may land on either
        // side.
        assertTrue(filled.width in 1333..1334)
        val fitted = decode(large, Size(1000, 1000), Scale.FIT)
        assertEquals(1000 to 750, fitted.width to fitted.height)
    }

    @Test
    fun case9RejectsNonGifAndSetsRepeatCount() {
        val gif = byteArrayOf(0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 2, 0, 3, 0, 0, 0, 0, 0x3B)
        // coil#repeat_count is the parameter key read for how often the animation repeats.
        val parameters = DecodeParameters(Parameters.Builder().set("coil#repeat_count", 3).build())
        val drawable = (SwitchingThunk(9, GifRequest(source(gif), DecodeOptions(context, parameters = parameters))).invoke() as DecodeResult)
            .drawable as AnimatedDecoderDrawable
        assertEquals(3, drawable.repeatCount)
        assertEquals(2 to 3, drawable.intrinsicWidth to drawable.intrinsicHeight)

        // A JPEG passed to case 9 fails with the GIF error message instead of decoding.
        val notGif = runCatching { SwitchingThunk(9, GifRequest(source(jpeg(4, 4, 1)), DecodeOptions(context))).invoke() }
        assertEquals("Failed to decode GIF.", notGif.exceptionOrNull()?.message)
    }
}
