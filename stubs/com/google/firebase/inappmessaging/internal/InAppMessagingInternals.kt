// Stand-ins for Firebase In-App Messaging's internal helpers (not served): each keeps what it was
// told, so a caller can see it.
package com.google.firebase.inappmessaging.internal

import com.google.firebase.inject.Provider

/** Keeps the analytics events that trigger the fetched campaigns. */
class AnalyticsEventsManager {
    @JvmField val contextualTriggers = LinkedHashSet<String>()

    fun updateContextualTriggers(response: m7.j_2) {
        contextualTriggers.clear()
        contextualTriggers.addAll(response.triggerEvents)
    }
}

/** Counts campaign fetches (a test device is told apart by them). */
class TestDeviceHelper {
    @JvmField var fetchCount = 0

    fun processCampaignFetch(response: m7.j_2) {
        fetchCount++
    }
}

/** Holds the analytics connector once its deferred provider has it. */
class ProxyAnalyticsConnector {
    @JvmField var connector: Any? = null

    companion object {
        @JvmStatic
        fun a(proxy: ProxyAnalyticsConnector, provider: Provider<Any?>) {
            proxy.connector = provider.get()
        }
    }
}

/** Holds the one listener of events the app triggers in code. */
class ProgramaticContextualTriggers {
    @JvmField var listener: Listener? = null

    fun interface Listener {
        fun onEventTrigger(trigger: String)
    }
}

class MetricsLoggerClient {
    fun interface EngagementMetricsLoggerInterface {
        fun logEvent(bytes: ByteArray)
    }
}
