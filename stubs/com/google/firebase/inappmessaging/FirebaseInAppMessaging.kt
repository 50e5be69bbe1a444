// Stand-in for Firebase In-App Messaging (not served): keeps the triggered messages it was given
// to display.
package com.google.firebase.inappmessaging

import com.google.firebase.inappmessaging.model.TriggeredInAppMessage

class FirebaseInAppMessaging {
    @JvmField val displayed = ArrayList<TriggeredInAppMessage>()

    companion object {
        /** The consumer of triggered messages: displays (here: records) each one. */
        @JvmStatic
        fun a(messaging: FirebaseInAppMessaging, message: TriggeredInAppMessage) {
            messaging.displayed.add(message)
        }
    }
}
