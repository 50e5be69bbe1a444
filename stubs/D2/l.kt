// Stands for media3's DefaultTrackSelector.Parameters under its minified name: holds real
// TrackSelectionParameters.
package D2

import androidx.media3.common.TrackSelectionParameters

class l(@JvmField val parameters: TrackSelectionParameters)
