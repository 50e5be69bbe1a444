package io.intercom.android.sdk.m5.navigation

import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem
import kotlin.jvm.internal.Ref
import v3.z_2

/**
 * A one-argument callback whose handler is chosen by kind. The argument is cast to HeaderMenuItem
 * when kind is 1 and to String for every other kind.
 */
class ConversationNavigationHandler(
    @JvmField val navController: z_2,
    @JvmField val left: Ref.BooleanRef,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> `ConversationDestinationKt$conversationDestination$11`.onArticleClick(
                navController,
                left,
                value as String
            )
            1 -> `ConversationDestinationKt$conversationDestination$11`.onHeaderMenuItemClick(
                navController,
                left,
                value as HeaderMenuItem
            )
            else -> `ConversationDestinationKt$conversationDestination$11`.onTicketClick(
                navController,
                left,
                value as String
            )
        }
    }
}
