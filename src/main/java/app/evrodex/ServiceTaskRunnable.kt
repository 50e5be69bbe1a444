package app.evrodex

import androidx.media3.common.util.BitmapLoader
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.session.CacheBitmapLoader

/**
 * The service's merged task class. Kind 22 is the session's artwork loader: it loads through
 * [loader] and keeps the last picture, so each notification update does not fetch it again.
 * Other kinds load through [loader] directly.
 */
class ServiceTaskRunnable(@JvmField val kind: Int, @JvmField val loader: DataSourceBitmapLoader) :
    BitmapLoader by (if (kind == 22) CacheBitmapLoader(loader) else loader)
