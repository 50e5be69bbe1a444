// Stands for WorkManager's PreferenceUtils (not served on Maven Central): the last cancel-all time kept in
// SharedPreferences.
package androidx.work.impl.utils

import android.content.SharedPreferences

class PreferenceUtils(private val preferences: SharedPreferences) {
    fun getLastCancelAllTimeMillis(): Long = preferences.getLong(KEY_LAST_CANCEL_ALL_TIME, 0L)

    fun setLastCancelAllTimeMillis(timeMillis: Long) {
        preferences.edit().putLong(KEY_LAST_CANCEL_ALL_TIME, timeMillis).apply()
    }

    private companion object {
        const val KEY_LAST_CANCEL_ALL_TIME = "last_cancel_all_time_ms"
    }
}
