package model

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log

/** The app's state as the page layout screen sees it: the web screen's state (config, WebView, shown page). */
typealias AppState = app.evrodex.UpdateState

/**
 * Opens a link chosen on the page layout screen and closes the page: a web link loads in the web
 * screen's WebView below it, any other link (an app link such as w2n://download-screen) goes to
 * Android as a VIEW intent.
 */
fun AppState.openLink(link: String?) {
    if (link == null) return
    pageLayout.value = null
    if (link.startsWith("http://") || link.startsWith("https://")) {
        webView?.loadUrl(link)
    } else {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            Log.w("AppState", "no app opens $link")
        }
    }
}
