// Stands for the messenger SDK's inbox effects: the one used asks to open a conversation.
package io.intercom.android.sdk.m5.inbox.states

import io.intercom.android.sdk.models.Conversation

sealed class InboxUiEffects {
    class NavigateToConversation(@JvmField val conversation: Conversation) : InboxUiEffects()
}
