package io.intercom.android.sdk.m5.navigation

import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem
import kotlin.jvm.internal.Ref
import v3.z_2

/**
 * A one-argument callback whose handler is chosen by x. The argument is cast to HeaderMenuItem
 * when x is 1 and to String for every other x.
 */
class f_2(
    @JvmField val y: z_2,
    @JvmField val z: Ref.BooleanRef,
    @JvmField val x: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (x) {
            0 -> `ConversationDestinationKt$conversationDestination$11`.f(
                y,
                z,
                value as String
            )
            1 -> `ConversationDestinationKt$conversationDestination$11`.h(
                y,
                z,
                value as HeaderMenuItem
            )
            else -> `ConversationDestinationKt$conversationDestination$11`.b(
                y,
                z,
                value as String
            )
        }
    }
}
