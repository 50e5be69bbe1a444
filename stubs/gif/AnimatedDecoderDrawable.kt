// Stands for Coil's MovieDrawable (a GIF played through android.graphics.Movie) under a made-up name.
package gif

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Movie
import android.graphics.Paint
import android.graphics.Picture
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.graphics.drawable.Animatable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import coil.decode.DecodeUtils
import coil.size.Scale
import transform.AnimatedTransformationState

/**
 * Draws movie's frame for the time since start() into a bitmap of config, draws picture (the
 * recorded transformation) over it, and scales the result into the bounds by scale. The movie plays
 * repeatCount more times after the first (-1: for ever), then stops on its last frame.
 */
class AnimatedDecoderDrawable(@JvmField val movie: Movie, config: Bitmap.Config?, private val scale: Scale) :
    Drawable(), Animatable {
    /**
     * This stub's plain field accepts any value, unlike Coil's MovieDrawable, whose setRepeatCount
     * rejects values below -1.
     */
    @JvmField
    var repeatCount = -1

    @JvmField
    val callbacks = ArrayList<Animatable2Compat.AnimationCallback>()

    @JvmField
    var transformationState = AnimatedTransformationState.UNCHANGED

    @JvmField
    var picture: Picture? = null

    @JvmField
    var isTransformed = false

    /**
     * A null or hardware config falls back to ARGB_8888 in this stub, unlike Coil's MovieDrawable,
     * which rejects a hardware config when it is constructed.
     */
    private val frameConfig = if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private var frame: Bitmap? = null
    private var running = false
    private var startTime = 0L

    override fun draw(canvas: Canvas) {
        val duration = movie.duration()
        var time = 0
        if (running && duration > 0) {
            val elapsed = SystemClock.uptimeMillis() - startTime
            if (repeatCount != -1 && elapsed / duration > repeatCount) {
                time = duration
                stop()
            } else {
                time = (elapsed % duration).toInt()
            }
        }
        movie.setTime(time)
        val bitmap = frame ?: Bitmap.createBitmap(movie.width(), movie.height(), frameConfig).also { frame = it }
        bitmap.eraseColor(0)
        val frameCanvas = Canvas(bitmap)
        movie.draw(frameCanvas, 0f, 0f)
        picture?.let { frameCanvas.drawPicture(it) }

        val area = bounds
        val multiplier = DecodeUtils.computeSizeMultiplier(
            movie.width().toFloat(), movie.height().toFloat(), area.width().toFloat(), area.height().toFloat(), scale
        )
        canvas.save()
        canvas.translate(area.left + (area.width() - movie.width() * multiplier) / 2, area.top + (area.height() - movie.height() * multiplier) / 2)
        canvas.scale(multiplier, multiplier)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        canvas.restore()
        if (running) invalidateSelf()
    }

    override fun getIntrinsicWidth(): Int = movie.width()
    override fun getIntrinsicHeight(): Int = movie.height()

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int =
        if (transformationState == AnimatedTransformationState.OPAQUE ||
            (transformationState == AnimatedTransformationState.UNCHANGED && movie.isOpaque && paint.alpha == 255)
        ) PixelFormat.OPAQUE else PixelFormat.TRANSLUCENT

    override fun start() {
        if (running) return
        running = true
        startTime = SystemClock.uptimeMillis()
        callbacks.toList().forEach { it.onAnimationStart(this) }
        invalidateSelf()
    }

    override fun stop() {
        if (!running) return
        running = false
        callbacks.toList().forEach { it.onAnimationEnd(this) }
    }

    override fun isRunning(): Boolean = running
}
