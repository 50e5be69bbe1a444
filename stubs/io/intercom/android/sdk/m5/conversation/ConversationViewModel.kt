// Stands for the messenger SDK's conversation view model: only the open conversation's id is read.
package io.intercom.android.sdk.m5.conversation

class ConversationViewModel(@JvmField val conversationId: String?)
