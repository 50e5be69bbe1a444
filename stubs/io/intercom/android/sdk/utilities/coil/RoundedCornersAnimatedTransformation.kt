// Stands for the messenger SDK's rounded-corners transformation for animated images (Coil's
// AnimatedTransformation): clears the corners outside a rounded rectangle.
package io.intercom.android.sdk.utilities.coil

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import transform.AnimatedTransformationState

class RoundedCornersAnimatedTransformation(@JvmField val radius: Float) {
    /** Draws onto canvas what turns the frame's corners transparent; the frame is then translucent. */
    fun transform(canvas: Canvas): AnimatedTransformationState {
        val area = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val corners = Path().apply {
            fillType = Path.FillType.INVERSE_EVEN_ODD
            addRoundRect(area, radius, radius, Path.Direction.CW)
        }
        val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        canvas.drawPath(corners, clear)
        return AnimatedTransformationState.TRANSLUCENT
    }
}
