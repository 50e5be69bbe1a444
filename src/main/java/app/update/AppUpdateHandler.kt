package app.update

import android.content.Context
import android.content.SharedPreferences
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.bridge.DispatchAdapter
import app.evrodex.UpdateState
import app.util.DateUtils
import com.google.android.play.core.appupdate.AppUpdateManager
import org.json.JSONObject

/**
 * In-app update: starts the store's update flow when the store has an update. The flow's result
 * (DispatchAdapter kind 18) reports UPDATE_STARTED or UPDATE_CANCELLED to the page through
 * [callback]; a cancel stores today's date, so the update is offered at most once a day.
 */
class AppUpdateHandler(context: Context, @JvmField val callback: (JSONObject) -> Unit) {
    @JvmField val dateStore = DateStore(context)

    /** True from the start of an update flow until its result is reported. */
    @JvmField var awaitingResult = false

    fun checkForUpdate(launcher: ActivityResultLauncher<IntentSenderRequest>, store: AppUpdateManager) {
        if (dateStore.preferences.getString("STORED_DATE", null) == DateUtils.currentDate()) return
        val request = store.updateFlowRequest() ?: return
        awaitingResult = true
        launcher.launch(request)
    }

    companion object {
        /**
         * Gives the screen its in-app update: the flow's result comes back to DispatchAdapter kind 18,
         * which reports it to the page as a window message; then asks the store for an update.
         */
        @JvmStatic
        fun start(activity: ComponentActivity, state: UpdateState) {
            val handler = AppUpdateHandler(activity, state::postToPage)
            state.updateModule = UpdateModule(handler)
            @Suppress("UNCHECKED_CAST")
            val callback = DispatchAdapter(18, state) as ActivityResultCallback<ActivityResult>
            val launcher = activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), callback)
            handler.checkForUpdate(launcher, AppUpdateManager(activity))
        }
    }
}

/** Where the in-app update keeps the date of the last cancelled update. */
class DateStore(context: Context) {
    @JvmField val preferences: SharedPreferences = context.getSharedPreferences("app_update", Context.MODE_PRIVATE)
}

/** The screen state's in-app update part. */
class UpdateModule(@JvmField val handler: AppUpdateHandler)
