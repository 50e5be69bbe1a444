// Stand-in for the messenger SDK's push-token service (its servers are not rebuilt): keeps the push
// token that a finished token task gives.
package io.intercom.android.sdk.fcm

import android.app.Application

class IntercomFcmMessengerService {
    companion object {
        @JvmField var registeredToken: String? = null

        /** A successful token task registers its token; a failed one leaves the last token. */
        @JvmStatic
        fun c(application: Application, task: l6.h_2) {
            if (task.isSuccessful()) registeredToken = task.result as String?
        }
    }
}
