// Stands for the messenger SDK's form attribute being filled in (name and current text).
package io.intercom.android.sdk.m5.conversation.states

class AttributeData(@JvmField val name: String, @JvmField var value: String? = null)
