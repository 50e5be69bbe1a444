// Stands for the messenger SDK's home-screen lambdas (minified top-level functions): the status bar takes
// the header's colour, and "powered by" opens its link.
package io.intercom.android.sdk.m5.home.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Window
import androidx.compose.runtime.State
import io.intercom.android.sdk.models.PoweredBy

fun d(window: Window, headerColor: State<Any?>): Any? {
    @Suppress("DEPRECATION")
    window.statusBarColor = headerColor.value as Int
    return Unit
}

fun b(poweredBy: PoweredBy, context: Context): Any? {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(poweredBy.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    return Unit
}
