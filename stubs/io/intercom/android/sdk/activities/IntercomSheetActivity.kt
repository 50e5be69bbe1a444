// Stand-in for the messenger SDK's sheet activity (the SDK's screens are not rebuilt): a result
// from the screen it opened closes the sheet when it is OK, and is kept.
package io.intercom.android.sdk.activities

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

open class IntercomSheetActivity : ComponentActivity() {
    @JvmField var lastResult: ActivityResult? = null

    companion object {
        @JvmStatic
        fun e(activity: IntercomSheetActivity, result: ActivityResult) {
            activity.lastResult = result
            if (result.resultCode == Activity.RESULT_OK) activity.finish()
        }
    }
}
