// Stands for media3's MediaItem.DrmConfiguration.Builder before a scheme is chosen (no DRM).
package builders

import android.net.Uri
import java.util.UUID

class DrmConfigBuilder {
    @JvmField
    var scheme: UUID? = null
    @JvmField
    var licenseUri: Uri? = null
}
