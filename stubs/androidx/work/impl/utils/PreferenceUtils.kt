// Stands for WorkManager's PreferenceUtils (not served on Maven Central): the last cancel-all time.
package androidx.work.impl.utils

class PreferenceUtils {
    private var lastCancelAllTimeMillis = 0L

    fun getLastCancelAllTimeMillis(): Long = lastCancelAllTimeMillis

    fun setLastCancelAllTimeMillis(timeMillis: Long) {
        lastCancelAllTimeMillis = timeMillis
    }
}
