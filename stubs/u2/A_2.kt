// Stands for media3's ExoPlayer under its minified name.
package u2

import androidx.media3.exoplayer.ExoPlayer

interface A_2 : ExoPlayer
