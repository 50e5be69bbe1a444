// Stands for the messenger SDK's conversation model: only its id is read.
package io.intercom.android.sdk.models

class Conversation(@JvmField val id: String)
