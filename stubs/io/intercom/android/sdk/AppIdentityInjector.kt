// Stands for the messenger SDK's app-identity holder: a plain stand-in that keeps the application.
package io.intercom.android.sdk

import android.app.Application

object AppIdentityInjector {
    @JvmField
    var application: Application? = null

    /** A merged lambda: gives the SDK the app it runs in. */
    @JvmStatic
    fun i(app: Application): Any? {
        application = app
        return Unit
    }
}
