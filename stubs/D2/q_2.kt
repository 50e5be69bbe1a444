// Stands for media3's DefaultTrackSelector.TrackInfo.Factory under its minified name (the real one
// is not public): d() makes the track infos of one group.
package D2

interface q_2 {
    fun d(rendererIndex: Int, group: n2.h0_2, support: IntArray): a7.b0_2
}
