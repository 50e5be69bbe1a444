// Stands for media3's MediaItem and its parts (metadata, local, clipping, live and DRM configuration,
// audio attributes) under made-up names; each part hands on to the real androidx.media3.common class.
package media

import android.net.Uri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.StreamKey
import builders.DrmConfigBuilder

/** AudioAttributes.DEFAULT: media usage, unknown content type. */
object AudioSettings {
    @JvmField
    val DEFAULT: AudioAttributes = AudioAttributes.DEFAULT
}

/** MediaMetadata.Builder; each property is handed on to the real builder as it is set. */
class MediaMetadataBuilder {
    @JvmField
    val builder = MediaMetadata.Builder()
    var mediaType: Int = MediaMetadata.MEDIA_TYPE_MIXED
        set(value) { field = value; builder.setMediaType(value) }
    var album: String? = null
        set(value) { field = value; builder.setAlbumTitle(value) }
    var title: String? = null
        set(value) { field = value; builder.setTitle(value) }
    var artworkUri: Uri? = null
        set(value) { field = value; builder.setArtworkUri(value) }
}

/** MediaMetadata, built from the builder; the fields the service reports back. */
class MediaMetadataHolder(builder: MediaMetadataBuilder) {
    @JvmField
    val metadata: MediaMetadata = builder.builder.build()
    val album: CharSequence? get() = metadata.albumTitle
    val artist: CharSequence? get() = metadata.artist
    val title: CharSequence? get() = metadata.title
    val artworkUri: Uri? get() = metadata.artworkUri
}

/** MediaItem.RequestMetadata. */
object RequestMetadataDefaults {
    @JvmField
    val EMPTY: MediaItem.RequestMetadata = MediaItem.RequestMetadata.EMPTY
}

/** MediaItem.ClippingConfiguration.Builder (no clipping unless set). */
class ClippingConfigurationBuilder {
    @JvmField
    val builder = MediaItem.ClippingConfiguration.Builder()
}

/** MediaItem.ClippingConfiguration. */
class ClippingSettings(builder: ClippingConfigurationBuilder) {
    @JvmField
    val configuration: MediaItem.ClippingConfiguration = builder.builder.build()
}

/** MediaItem.LiveConfiguration.Builder. */
class LiveConfigurationBuilder {
    @JvmField
    val builder = MediaItem.LiveConfiguration.Builder()
}

/** MediaItem.LiveConfiguration. */
class LiveSettings(builder: LiveConfigurationBuilder) {
    @JvmField
    val configuration: MediaItem.LiveConfiguration = builder.builder.build()
}

/** MediaItem.DrmConfiguration, made from a builder that has a scheme. */
class DrmSessionConfig(builder: DrmConfigBuilder) {
    @JvmField
    val configuration: MediaItem.DrmConfiguration =
        MediaItem.DrmConfiguration.Builder(builder.scheme!!).setLicenseUri(builder.licenseUri).build()
}

/** MediaItem.LocalConfiguration: where the media is and how to load it. */
class MediaItemSource(
    @JvmField val uri: Uri,
    @JvmField val mimeType: String?,
    @JvmField val drm: DrmSessionConfig?,
    @JvmField val ads: Any?,
    @JvmField val streamKeys: List<StreamKey>,
    @JvmField val customCacheKey: String?,
    @JvmField val subtitles: List<MediaItem.SubtitleConfiguration>,
    @JvmField val tag: Any?,
    @JvmField val imageDurationMs: Long
)

/** MediaItem: its parts are put together into the real media3 item. */
class MediaItemWrapper(
    @JvmField val mediaId: String,
    clipping: ClippingSettings,
    @JvmField val localConfiguration: MediaItemSource?,
    live: LiveSettings,
    @JvmField val metadata: MediaMetadataHolder,
    requestMetadata: MediaItem.RequestMetadata
) {
    @JvmField
    val mediaItem: MediaItem = MediaItem.Builder().apply {
        setMediaId(mediaId)
        setClippingConfiguration(clipping.configuration)
        setLiveConfiguration(live.configuration)
        setMediaMetadata(metadata.metadata)
        setRequestMetadata(requestMetadata)
        localConfiguration?.let {
            setUri(it.uri)
            setMimeType(it.mimeType)
            setDrmConfiguration(it.drm?.configuration)
            setStreamKeys(it.streamKeys)
            setCustomCacheKey(it.customCacheKey)
            setSubtitleConfigurations(it.subtitles)
            setTag(it.tag)
            setImageDurationMs(it.imageDurationMs)
        }
    }.build()

    /** The item's address, so that a log that holds the item shows where it plays from. */
    override fun toString(): String = localConfiguration?.uri?.toString() ?: mediaId
}
