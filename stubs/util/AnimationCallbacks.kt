// Stands for Coil's animation-callback adapter and Dimension-to-pixels helper under made-up names.
package util

import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import android.graphics.drawable.Drawable
import coil.size.Dimension
import coil.size.Scale
import coil.size.pxOrElse

/** Runs onStart and onEnd when an animated drawable starts and ends. */
class AnimationCallbacks(private val onStart: (() -> Unit)?, private val onEnd: (() -> Unit)?) :
    Animatable2Compat.AnimationCallback() {
    override fun onAnimationStart(drawable: Drawable?) {
        onStart?.invoke()
    }

    override fun onAnimationEnd(drawable: Drawable?) {
        onEnd?.invoke()
    }
}

object SizeResolver {
    /**
     * A side in pixels. An undefined side is as small as can be when filling (any source is larger)
     * and as large as can be when fitting (any source fits).
     */
    @JvmStatic
    fun computeSize(dimension: Dimension, scale: Scale): Int = dimension.pxOrElse {
        if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE
    }
}
