// Stands for the messenger SDK's push payload model (a small working replacement: the conversation push).
package io.intercom.android.sdk.m5.push

sealed class IntercomPushData {
    /** A new message in a conversation: who wrote (title) and what (message). */
    data class ConversationPushData(
        val conversationId: String,
        val title: String,
        val message: String,
    ) : IntercomPushData()
}
