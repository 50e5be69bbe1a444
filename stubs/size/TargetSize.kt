// Stands for Coil's Size under a made-up name; its sides are Coil's real Dimension.
package size

import coil.size.Dimension

data class TargetSize(@JvmField val requestedWidth: Dimension, @JvmField val requestedHeight: Dimension) {
    constructor(width: Int, height: Int) : this(Dimension(width), Dimension(height))

    companion object {
        /** The image's own size. */
        @JvmField
        val ORIGINAL = TargetSize(Dimension.Undefined, Dimension.Undefined)
    }
}
