// Stand-in for Firebase In-App Messaging's triggered message (not served): a campaign and the event
// that triggered it.
package com.google.firebase.inappmessaging.model

class TriggeredInAppMessage(@JvmField val campaignId: String, @JvmField val triggeringEvent: String)
