/*
 * Runs one of twenty-six small jobs on a single captured value, chosen by an integer kind, and
 * returns that job's result. Most branches cast the value to the type their kind expects and
 * forward it to one call, so a mismatched kind and value pair fails with ClassCastException. Kind
 * 8 decodes a still image through BitmapFactory in two passes: bounds first, then pixels. Between
 * them it applies EXIF orientation, bitmap config, sampling and density scaling. Kind 9 builds an
 * animated GIF drawable set up from request parameters, and other kinds build serial descriptors,
 * read a saved-state handle, filter a back stack or make iterators.
 */
package app.dispatch

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.Picture
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.e0_2
import androidx.lifecycle.k0_2
import androidx.lifecycle.o0_2
import androidx.lifecycle.s0_2
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.PreferenceUtils
import bitmaps.ConfigUtils
import builders.DescriptorBuilder
import coil.decode.DecodeResult
import coil.decode.ExifOrientationPolicy
import coil.decode.ResourceMetadata
import coil.request.ImageResult
import coil.size.Scale
import coil.size.Size
import decode.DecodeRequest
import decode.ExifOrientation
import decode.ExifStream
import decode.ForwardingImageSource
import decode.GifRequest
import decode.Paints
import decode.SupportedMimeTypes
import descriptors.ContextBoundDescriptor
import descriptors.SerialDescriptorHolder
import gif.AnimatedDecoderDrawable
import image.ViewModelHolder
import io.intercom.android.sdk.AppIdentityInjector
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel
import io.intercom.android.sdk.m5.inbox.InboxViewModel
import io.intercom.android.sdk.survey.QuestionState
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.tickets.create.data.TicketRepository
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenViewModel
import io.intercom.android.sdk.utilities.coil.RoundedCornersAnimatedTransformation
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import navigation.NavBackStackEntry
import navigation.RouteWrapper
import navstate.SavedStateViewModel
import okio.buffer
import owner.LifecycleCallback
import owner.LifecycleOwnerHolder
import platform.SerializerUtils
import platform.UnitContext
import serializers.MessageDataElements
import serializers.PushDataContext
import sources.ErrorCapturingSource
import state.StateHolder
import state.StateReader
import transform.AnimatedTransformationState
import util.AnimationCallbacks
import util.SizeResolver
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

// Runs one of several small jobs on [value], picked by [kind].
class SwitchingThunk(val kind: Int, val value: Any?) : () -> Any? {
    /**
     * Kinds outside 0 to 24 fall to the last branch, which expects an Iterable.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Emits the emitter's own text back through it, then returns Unit so the thunk still
            // yields a value.
            val emitter = value as TextEmitter
            emitter.emit(emitter.text)
            Unit
        }
        1 -> {
            val holder = value as LifecycleOwnerHolder
            // Hands a new LifecycleCallback, bound to the same holder with argument 0, to the
            // holder's lifecycle; the call's result is dropped.
            holder.lifecycle.a(LifecycleCallback(holder, 0))
            Unit
        }
        2 -> Answer.MediaAnswer.MediaItem.a(value as Answer.MediaAnswer.MediaItem)
        // Reading the lazy value forces its initializer on first access; the cast throws if it
        // produced something other than an ImageResult.
        3 -> (value as ViewModelHolder).resultLazy.value as ImageResult
        4 -> e0_2.g(value as s0_2)
        5 -> WorkContinuationImpl.a(value as WorkContinuationImpl)
        // The timestamp is returned boxed as Any?.
        6 -> (value as PreferenceUtils).getLastCancelAllTimeMillis()
        7 -> WorkManagerImpl.a(value as WorkManagerImpl)
        8 -> {
            val request = value as DecodeRequest
            val options = BitmapFactory.Options()
            val requestOptions = request.options
            val source = request.source
            // The wrapper records read errors in its exception property, which is checked and
            // rethrown after every pass that reads the stream, because BitmapFactory reports
            // failure only as a null result.
            val decodeSource = ErrorCapturingSource(source.source())
            val bufferedSource = decodeSource.buffer()
            options.inJustDecodeBounds = true
            // peek() reads ahead without consuming the buffered source, so the full decode later
            // still starts at the first byte; with inJustDecodeBounds set, only outWidth,
            // outHeight and outMimeType are filled.
            BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
            (decodeSource.exception as Exception?)?.let { throw it }
            // Must be cleared before the second decodeStream call, or that call would also return
            // no pixels.
            options.inJustDecodeBounds = false
            val mimeType = options.outMimeType
            val orientationMode = request.orientationPolicy
            val supportedMimeTypes = SupportedMimeTypes.IMAGE_TYPES
            val sourceOrientation = when (orientationMode) {
                ExifOrientationPolicy.IGNORE -> ExifOrientation.NONE
                // RESPECT_PERFORMANCE reads EXIF only for MIME types in IMAGE_TYPES, while
                // RESPECT_ALL reads it for every image.
                ExifOrientationPolicy.RESPECT_PERFORMANCE, ExifOrientationPolicy.RESPECT_ALL ->
                    if (orientationMode == ExifOrientationPolicy.RESPECT_PERFORMANCE && (mimeType == null || mimeType !in supportedMimeTypes)) {
                        ExifOrientation.NONE
                    } else {
                        // A second peek, so reading the EXIF header also leaves the stream
                        // unconsumed.
                        val exif = ExifInterface(ExifStream(bufferedSource.peek().inputStream()))
                        // The horizontal and vertical flips, transpose and transverse are mirrored.
                        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                        val isFlipped = orientation == ExifInterface.ORIENTATION_FLIP_HORIZONTAL ||
                            orientation == ExifInterface.ORIENTATION_TRANSVERSE ||
                            orientation == ExifInterface.ORIENTATION_FLIP_VERTICAL ||
                            orientation == ExifInterface.ORIENTATION_TRANSPOSE
                        // The orientation maps to clockwise degrees. Any other value gives 0.
                        val rotation = when (orientation) {
                            // FLIP_VERTICAL becomes a horizontal mirror followed by a 180 degree
                            // turn, which together give the vertical flip.
                            ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
                            ExifInterface.ORIENTATION_TRANSPOSE, ExifInterface.ORIENTATION_ROTATE_270 -> 270
                            ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSVERSE -> 90
                            else -> 0
                        }
                        ExifOrientation(rotation, isFlipped)
                    }
            }
            (decodeSource.exception as Exception?)?.let { throw it }
            options.inMutable = false
            // inPreferredColorSpace exists only from API 26, so an older device ignores the
            // requested color space.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) requestOptions.colorSpace?.let { options.inPreferredColorSpace = it }
            options.inPremultiplied = requestOptions.premultipliedAlpha
            val context = requestOptions.context
            val targetSize = requestOptions.size
            val degrees = sourceOrientation.degrees
            val flipped = sourceOrientation.flipped
            var config = requestOptions.config
            // A flipped or rotated image is redrawn into a new bitmap further down, so a null
            // config, or one that ConfigUtils.requiresArgb accepts, is replaced by ARGB_8888.
            if ((flipped || degrees > 0) && (config == null || ConfigUtils.requiresArgb(config))) config = Bitmap.Config.ARGB_8888
            // Runs after the orientation step, so a rotated JPEG can still end up as RGB_565 when
            // allowRgb565 is set.
            if (requestOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") config = Bitmap.Config.RGB_565
            // Keeps RGBA_F16 when the bounds pass reported it, unless HARDWARE was requested.
            options.inPreferredConfig = if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && options.outConfig === Bitmap.Config.RGBA_F16 && config !== Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config
            val sourceSize = source.metadata()
            // For a resource at original size, BitmapFactory scales by the density ratio; for
            // example, a density of 160 drawn on a 480 dpi screen triples each side.
            if (sourceSize is ResourceMetadata && targetSize == Size.ORIGINAL) {
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = sourceSize.density
                options.inTargetDensity = context.resources.displayMetrics.densityDpi
            } else {
                val outWidth = options.outWidth
                val outHeight = options.outHeight
                // Unknown bounds give no sampling and no scaling.
                if (outWidth <= 0 || outHeight <= 0) {
                    options.inSampleSize = 1
                    options.inScaled = false
                } else {
                    // Swaps the source sides so sizing compares against the displayed orientation;
                    // for example, 3000x4000 turned 90 degrees is sized as 4000x3000.
                    val rotated = degrees == 90 || degrees == 270
                    val srcWidth = if (rotated) outHeight else outWidth
                    val srcHeight = if (rotated) outWidth else outHeight
                    val scale = requestOptions.scale
                    val dstWidth = if (targetSize == Size.ORIGINAL) {
                        srcWidth
                    } else {
                        SizeResolver.computeSize(targetSize.width, scale)
                    }
                    val dstHeight = if (targetSize == Size.ORIGINAL) {
                        srcHeight
                    } else {
                        SizeResolver.computeSize(targetSize.height, scale)
                    }
                    // Integer division: a 4000x3000 source aimed at 1000x1000 gives 4 and 3, and a
                    // target larger than the source gives 0.
                    val widthPercent = srcWidth / dstWidth
                    val heightPercent = srcHeight / dstHeight

                    // Calculate the sample size.
                    val roundedFactor = when (scale) {
                        // FILL takes the smaller power of two, FIT the larger. With 4 and 3 above,
                        // that is 2 or 4. The max(1, ...) below turns 0 into 1.
                        Scale.FILL -> min(Integer.highestOneBit(widthPercent), Integer.highestOneBit(heightPercent))
                        Scale.FIT -> max(Integer.highestOneBit(widthPercent), Integer.highestOneBit(heightPercent))
                    }
                    // inSampleSize is always at least 1 and, from highestOneBit, a power of two.
                    options.inSampleSize = max(1, roundedFactor)

                    // Calculate the scale factor.
                    val sampledWidth = srcWidth / options.inSampleSize.toDouble()
                    val sampledHeight = srcHeight / options.inSampleSize.toDouble()
                    var scaleFactor = when (scale) {
                        // The sample of 2 gives 2000x1500. FILL then scales by max(0.5, 0.667) =
                        // 0.667, and FIT by min(0.5, 0.667).
                        Scale.FILL -> max(dstWidth / sampledWidth, dstHeight / sampledHeight)
                        Scale.FIT -> min(dstWidth / sampledWidth, dstHeight / sampledHeight)
                    }
                    // With noUpscaling, a factor above 1 is clamped to 1, which then turns density
                    // scaling off.
                    if (requestOptions.noUpscaling && scaleFactor > 1) scaleFactor = 1.0
                    // BitmapFactory scales by inTargetDensity / inDensity; one side is pinned at
                    // Int.MAX_VALUE to keep the most precision in that ratio.
                    options.inScaled = scaleFactor != 1.0
                    if (options.inScaled) {
                        if (scaleFactor > 1) {
                            options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            // For the 0.667 factor above, inDensity is Int.MAX_VALUE and
                            // inTargetDensity is about two thirds of it.
                            options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                        }
                    }
                }
            }

            // Decode the bitmap.
            val bitmap = bufferedSource.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
            (decodeSource.exception as Exception?)?.let { throw it }
            // Checked after the source error, so a read failure surfaces as its own exception
            // rather than as this message.
            bitmap ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            // Set the density on the bitmap.
            bitmap.setDensity(context.resources.displayMetrics.densityDpi)

            // Apply any transformations necessary for the image to render at the correct orientation.
            var outBitmap = if (flipped || degrees > 0) {
                // The flip and the rotation both pivot on the bitmap's center, with the flip
                // applied first.
                val matrix = Matrix()
                val cx = bitmap.width / 2f
                val cy = bitmap.height / 2f
                if (flipped) matrix.postScale(-1f, 1f, cx, cy)

                if (degrees > 0) matrix.postRotate(degrees.toFloat(), cx, cy)

                // Center the image inside of the output bitmap.
                val bounds = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                // Rotating about the center can push the bounds off the origin. For example, a
                // 400x200 bitmap turned 90 degrees maps to left 100, top -100, so it is translated
                // by (-100, 100).
                matrix.mapRect(bounds)
                if (bounds.left != 0f || bounds.top != 0f) matrix.postTranslate(-bounds.left, -bounds.top)

                // Create the output bitmap.
                // Assume the output config will be ARGB_8888 if the source config is null.
                val outConfig = bitmap.config ?: Bitmap.Config.ARGB_8888
                // Switch the width & height if 90 or 270 degree.
                val outWidth: Int
                val outHeight: Int
                if (degrees == 90 || degrees == 270) {
                    outWidth = bitmap.height
                    outHeight = bitmap.width
                } else {
                    outWidth = bitmap.width
                    outHeight = bitmap.height
                }
                // Width and height come from the swap above, so a 90 or 270 degree turn produces a
                // transposed canvas.
                val outBitmap = Bitmap.createBitmap(outWidth, outHeight, outConfig)

                // Draw the transformations on the output bitmap.
                val canvas = Canvas(outBitmap)
                canvas.drawBitmap(bitmap, matrix, Paints.DEFAULT)

                // Safe to recycle only after drawBitmap has copied the pixels into the new bitmap.
                bitmap.recycle()
                outBitmap
            } else {
                bitmap
            }
            // The flag is true when sampling or density scaling changed the decoded size.
            DecodeResult(
                BitmapDrawable(context.resources, outBitmap),
                options.inSampleSize > 1 || options.inScaled
            )
        }
        9 -> {
            val request = value as GifRequest
            val source = request.source
            val options = request.options
            val throwIfStopped = ForwardingImageSource.SHARED
            val bufferedSource = ForwardingImageSource(source.source()).buffer()
            // Movie.decodeStream returns null on failure, and a movie with no size is treated the
            // same way.
            val movie = bufferedSource.use { Movie.decodeStream(it.inputStream()) }
            if (movie == null || movie.width() <= 0 || movie.height() <= 0) throw IllegalStateException("Failed to decode GIF.")

            // An opaque GIF with allowRgb565 uses RGB_565, and a HARDWARE request is swapped for
            // ARGB_8888; otherwise the requested config is kept.
            val config = if (movie.isOpaque && options.allowRgb565) {
                // Use RGB_565 if the GIF is opaque.
                Bitmap.Config.RGB_565
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && options.config === Bitmap.Config.HARDWARE) {
                Bitmap.Config.ARGB_8888
            } else {
                options.config
            }

            val drawable = AnimatedDecoderDrawable(movie, config, options.scale)
            // A missing parameter means -1; only -1 and values from 0 upward are accepted.
            val repeatCount = options.parameters.value("coil#repeat_count") as Int? ?: -1
            if (repeatCount < -1) throw IllegalArgumentException("Invalid repeatCount: $repeatCount")
            drawable.repeatCount = repeatCount

            val animationStartCallback = options.parameters.value("coil#animation_start_callback") as (() -> Unit)?
            val animationEndCallback = options.parameters.value("coil#animation_end_callback") as (() -> Unit)?
            if (animationStartCallback != null || animationEndCallback != null) {
                // A callbacks entry is added only when at least one of the two callbacks is
                // present.
                drawable.callbacks.add(AnimationCallbacks(animationStartCallback, animationEndCallback))
            }
            val v = options.parameters.value("coil#animated_transformation") as RoundedCornersAnimatedTransformation?
            if (v != null && drawable.movie.width() > 0 && drawable.movie.height() > 0) {
                val picture = Picture()
                // The transformation draws once into a Picture the size of the movie, and its
                // return value becomes the drawable's transformation state.
                drawable.transformationState = v.transform(picture.beginRecording(drawable.movie.width(), drawable.movie.height()))
                picture.endRecording()
                drawable.picture = picture
                drawable.isTransformed = true
            } else {
                // Without a transformation, the picture, state and flag are reset together so the
                // drawable draws the frames unchanged.
                drawable.picture = null
                drawable.transformationState = AnimatedTransformationState.UNCHANGED
                drawable.isTransformed = false
            }
            // Invalidates so the drawable redraws with the settings just applied.
            drawable.invalidateSelf()
            DecodeResult(drawable, false)
        }
        // Returns the captured value unchanged.
        10 -> value
        11 -> AppIdentityInjector.i(value as Application)
        12 -> HelpCenterViewModel.a(value as HelpCenterViewModel)
        13 -> InboxViewModel.a(value as InboxViewModel)
        14 -> QuestionState.a(value as QuestionState)
        15 -> TicketsScreenViewModel.a(value as TicketRepository)
        16 -> {
            val d = value as PolymorphicSerializer<*>
            // Builds an open polymorphic descriptor with no type parameters and pairs it with the
            // serializer's base class.
            val descriptor = DescriptorBuilder.build("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, emptyArray<SerialDescriptor>(), k0_2(10, d))
            ContextBoundDescriptor(descriptor, d.baseClass)
        }
        17 -> {
            val d = value as PushDataContext
            // Builds a class descriptor whose elements come from MessageDataElements bound to the
            // push data context.
            DescriptorBuilder.build("io.intercom.android.sdk.m5.push.IntercomPushData.ConversationPushData.MessageData", StructureKind.CLASS, emptyArray<SerialDescriptor>(), MessageDataElements(d, 0))
        }
        18 -> {
            val impl = (value as NavBackStackEntry).impl
            // Saved state must be initialized before the handle is read, and the entry must not
            // yet be destroyed; the two checks run in that order.
            if (!impl.savedStateInitialized) {
                throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
            }
            // Reached only after saved state is ready, so a destroyed entry gets its own message.
            if (impl.lifecycleRegistry.state == Lifecycle.State.DESTROYED) {
                throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
            }
            (ViewModelProvider.create(impl.owner, impl.defaultFactory.value as o0_2)
                .get(SavedStateViewModel::class) as SavedStateViewModel).handle
        }
        // Keeps entries whose navigator name is exactly "composable"; any element that is not a
        // NavBackStackEntry fails the cast.
        19 -> {
            ((value as StateReader).value as List<*>).filter { (it as NavBackStackEntry).destination.navigatorName == "composable" }
        }
        20 -> {
            val d = value as SerialDescriptorHolder
            // Hashes the descriptor together with its type parameters.
            SerializerUtils.hashOf(d, d.typeParameters)
        }
        21 -> {
            val s = value as String
            RouteWrapper(s)
        }
        22 -> {
            val d = value as UnitContext
            // Describes kotlin.Unit as an object kind with no elements of its own.
            DescriptorBuilder.build("kotlin.Unit", StructureKind.OBJECT, emptyArray<SerialDescriptor>(), k0_2(15, d))
        }
        23 -> (value as StateHolder).currentValue()
        // Iterates the array in index order.
        24 -> (value as Array<*>).iterator()
        else -> (value as Iterable<*>).iterator()
    }
}
