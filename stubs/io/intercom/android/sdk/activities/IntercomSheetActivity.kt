// Stand-in for the messenger SDK's sheet activity (the SDK's screens are not rebuilt): a result
// from the screen it opened closes the sheet when it is OK, and is kept.
package io.intercom.android.sdk.activities

import android.app.Activity
import androidx.activity.ComponentActivity

open class IntercomSheetActivity : ComponentActivity() {
    @JvmField var lastResult: h.a_2? = null

    companion object {
        @JvmStatic
        fun e(activity: IntercomSheetActivity, result: h.a_2) {
            activity.lastResult = result
            if (result.x == Activity.RESULT_OK) activity.finish()
        }
    }
}
