// Stands for media3's Util under its minified name: h() is constrainValue().
package q2

import androidx.media3.common.util.Util

object B_2 {
    @JvmStatic
    fun h(value: Long, min: Long, max: Long): Long = Util.constrainValue(value, min, max)
}
