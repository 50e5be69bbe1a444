// Stands for media3's DefaultTrackSelector.TrackInfo under its minified name: one track of a group,
// with its format, the selector it is offered to and the renderer's support flags for it.
package D2

import androidx.media3.common.Format

class i_2(
    @JvmField val rendererIndex: Int,
    @JvmField val group: n2.h0_2,
    @JvmField val trackIndex: Int,
    @JvmField val selector: l,
    @JvmField val support: Int,
) {
    @JvmField val format: Format = group.group.getFormat(trackIndex)
}
