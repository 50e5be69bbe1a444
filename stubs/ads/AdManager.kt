// Stands for the mobile-ads SDK's initializer: no ad service is reached; it records that start-up asked for it.
package ads

import android.util.Log

class AdManager {
    /** How many times initialize() was called. */
    var initializeCount = 0
        private set

    fun initialize() {
        initializeCount++
        Log.i("AdManager", "ads initialized (stand-in, no ad service)")
    }
}
