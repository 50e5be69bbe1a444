// Stands for media3's DefaultTrackSelector.TrackInfo under its minified name: one track of a group,
// with its format and whether the renderer handles it within the selection parameters.
package D2

import androidx.media3.common.C
import androidx.media3.common.Format

class i_2(
    @JvmField val rendererIndex: Int,
    @JvmField val group: n2.h0_2,
    @JvmField val trackIndex: Int,
    @JvmField val selector: l,
    @JvmField val support: Int,
) {
    @JvmField val format: Format = group.group.getFormat(trackIndex)

    // The low three bits of a renderer's support flags say how well it handles the format.
    @JvmField val isSelectable: Boolean = (support and 7) == C.FORMAT_HANDLED &&
        (format.bitrate == Format.NO_VALUE || format.bitrate <= selector.parameters.maxAudioBitrate)
}
