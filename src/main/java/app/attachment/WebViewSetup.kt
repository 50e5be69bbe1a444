package app.attachment

import android.os.Build
import android.os.Bundle
import app.bridge.StateBridge
import app.core.ScreenWidget
import app.evrodex.UpdateState
import app.core.WebViewBinder
import app.evrodex.ObserverWrapper
import app.dispatch.StateFunction
import app.task.StateTask
import com.evrodex.MainActivity

internal fun WebViewSetup(viewModel: UpdateState) {
    val savedState: Bundle?
    val activity: MainActivity
    var copyrightEnabled = false
    val state = viewModel
    savedState = state.savedInstanceState
    activity = state.activity
    // Restore runs when readiness reports ready and either a saved Bundle exists or restorePending
    // is set. Only the second path clears restorePending, so when both a Bundle and the flag are
    // present, the flag stays true.
    if (savedState != null && state.readiness.isReady()) {
        WebScreenComponents.restoreWebView(
            state
        )
    } else if (state.readiness.isReady() && state.restorePending) {
        WebScreenComponents.restoreWebView(
            state
        )
        state.restorePending = false
    }
    val splashScreenData = state.config
    val colorParsed = if (splashScreenData != null) {
        splashScreenData.legacyStatusBar
    } else {
        null
    }
    // Only a legacyStatusBar of exactly true selects setLegacyColors on API 30 and above. Null
    // config or a null flag uses drawEdgeToEdge there, and below API 30 setLegacyColors is always
    // used.
    if ((colorParsed != true) && Build.VERSION.SDK_INT >= 30) {
        SystemBars.drawEdgeToEdge(
            "#0f447c", "#23345b", activity, 8
        )
    } else {
        SystemBars.setLegacyColors(
            state.context, "#23345b", "#0f447c", true
        )
    }
    val stateViewModel = state.viewModel
    if (stateViewModel != null) {
        // Messages are observed only when both viewModel and its events are non-null. The activity
        // is passed first, and the handler is StateFunction(state, 7) wrapped by ObserverWrapper
        // with 4.
        val events = stateViewModel.events
        if (events != null) {
            events.observeMessages(
                activity,
                ObserverWrapper(
                    StateFunction(state, 7),
                    4
                )
            )
        }
    }
    WebViewBinder(state)
    state.copyrightTask = StateTask(
        state,
        27
    )
    state.bridge = StateBridge(state)
    val addUpdateSignal = state.config
    val networkEnabled: Boolean
    val admob = if (addUpdateSignal != null) {
        addUpdateSignal.adsDisabled
    } else {
        null
    }
    val netConfigData = addUpdateSignal?.network
    // Ads start unless adsDisabled is exactly true, so a null config or a null flag still calls
    // initialize().
    val initAds = if (admob == true) {
        false
    } else {
        true
    }
    if (initAds) {
        state.adManager.initialize()
    }
    state.auxiliaryTask = StateTask(
        state,
        29
    )
    if ((addUpdateSignal != null && netConfigData != null) && netConfigData.enabled == true) {
        networkEnabled = true
    } else {
        networkEnabled = false
    }
    if (networkEnabled) {
        if (if (addUpdateSignal != null) {
                addUpdateSignal.network?.enabled
            } else {
                null
            } != null
        ) {
            // The widget is built only when network.enabled is exactly true. An exception from the
            // ScreenWidget constructor is caught and printed, leaving networkWidget as it was.
            try {
                state.networkWidget = ScreenWidget()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    val playStoreConfigData = if (addUpdateSignal != null) {
        addUpdateSignal.playStore
    } else {
        null
    }
    val playStoreEnabled = if (addUpdateSignal != null && playStoreConfigData != null) {
        playStoreConfigData.enabled
    } else {
        null
    }
    // The play store widget is created only for enabled exactly true, with no exception handling
    // around it.
    if (playStoreEnabled == true) {
        state.playStoreWidget = ScreenWidget()
    }
    if (addUpdateSignal != null) {
        val copyRightConfigData = addUpdateSignal.copyright
        if (copyRightConfigData != null) {
            copyrightEnabled = copyRightConfigData.enabled == true
        }
    }
    if (copyrightEnabled) {
        val copyrightTask = state.copyrightTask
        if (copyrightTask != null) {
            copyrightTask.run()
        }
    }
}
