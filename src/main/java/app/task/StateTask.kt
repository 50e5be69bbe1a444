package app.task

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import app.core.ScreenWidget
import app.evrodex.UpdateState
import com.evrodex.R
import java.util.Calendar

/**
 * Two tasks over the web screen's state: kind 27 makes the copyright line, kind 29 (auxiliary,
 * run on every resume) brings the optional widgets up to date.
 */
class StateTask(@JvmField val state: UpdateState, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            27 -> {
                val year = Calendar.getInstance().get(Calendar.YEAR)
                state.copyrightText.value = state.config?.copyright?.text
                    ?: "© $year ${state.context.getString(R.string.app_name)}"
            }
            29 -> {
                state.networkWidget?.let { updateNetworkNotice(it) }
                state.playStoreWidget?.let { updateStorePrompt(it) }
            }
            else -> throw IllegalArgumentException("StateTask kind $kind")
        }
    }

    /** Shows the notice while no network is connected; its button reloads the page. */
    private fun updateNetworkNotice(widget: ScreenWidget) {
        val connectivity = state.context.getSystemService(ConnectivityManager::class.java)
        @Suppress("DEPRECATION")
        val connected = connectivity?.activeNetworkInfo?.isConnected == true
        widget.message.value = if (connected) null else "No internet connection"
        widget.actionLabel = "Retry"
        widget.action = Runnable { state.webView?.reload() }
    }

    /** Asks for a rating; the button opens the app's store page. */
    private fun updateStorePrompt(widget: ScreenWidget) {
        widget.message.value = "Enjoying the app? Rate it on Google Play"
        widget.actionLabel = "Rate"
        widget.action = Runnable {
            val uri = Uri.parse("market://details?id=" + state.context.packageName)
            state.activity.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
