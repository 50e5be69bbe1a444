// Stands for the messenger SDK's media picker button lambda (a minified top-level function).
package io.intercom.android.sdk.ui.component

/** Opens the picker for images and videos, then tells the screen. */
fun c(onOpened: () -> Any?, launcher: f.j_2): Any? {
    launcher.launch("*/*")
    return onOpened()
}
