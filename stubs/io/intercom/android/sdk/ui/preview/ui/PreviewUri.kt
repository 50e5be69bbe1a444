// Stands for the messenger SDK's file preview composables: a video plays in a TextureView bound to the
// player, the player is released when the preview leaves, and what a preview or thumbnail list was asked
// to show is recorded instead of drawn.
package io.intercom.android.sdk.ui.preview.ui

import android.content.Context
import android.view.TextureView
import androidx.media3.exoplayer.ExoPlayer
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile

/** One line for each preview composed, e.g. "video content://x". */
@JvmField val shownPreviews = mutableListOf<String>()

fun createPlayerView(player: ExoPlayer, context: Context): Any = TextureView(context).also { player.setVideoTextureView(it) }

fun thumbnailItems(files: List<*>, list: J.w_2): Any {
    files.forEach { list.item(it) }
    return Unit
}

/** When the preview leaves, the player is released and no longer counts as playing. */
fun disposePlayer(player: ExoPlayer, playing: e0.b0_2, effect: e0.G_2): Any = effect.onDispose {
    player.release()
    playing.value = false
}

fun recomposePreviewUri(modifier: r0.r_2?, file: IntercomPreviewFile, changed: Int, defaults: Int, composer: e0.l?, flags: Int): Any =
    show("preview ${file.uri}")

fun recomposeVideoPreview(modifier: r0.r_2?, file: IntercomPreviewFile, changed: Int, defaults: Int, composer: e0.l?, flags: Int): Any =
    show("video ${file.uri}")

private fun show(line: String): Any {
    shownPreviews.add(line)
    return Unit
}
