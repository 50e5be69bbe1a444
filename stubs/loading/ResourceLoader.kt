// Stands for media3's DataSourceBitmapLoader (loads artwork from a URI), handed on to it.
package loading

import android.content.Context
import androidx.media3.common.util.BitmapLoader
import androidx.media3.datasource.DataSourceBitmapLoader

class ResourceLoader(context: Context) : BitmapLoader by DataSourceBitmapLoader(context)
