package io.intercom.android.sdk.m5.navigation

import androidx.activity.ComponentActivity
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import v3.z_2

/**
 * Picks one of three zero-argument callbacks by x. y and z are cast to the types that branch
 * expects, so arguments that don't match fail with ClassCastException.
 */
class e_2(
    @JvmField val x: Int,
    @JvmField val y: Any?,
    @JvmField val z: Any?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (x) {
            0 -> `ConversationDestinationKt$conversationDestination$11`.k(
                y as z_2,
                z as Ref.BooleanRef
            )
            1 -> `CreateTicketDestinationKt$createTicketDestination$4`.e(
                y as CreateTicketViewModel,
                z as CoroutineScope
            )
            else -> `HomeScreenDestinationKt$homeScreen$1`.h(
                y as CoroutineScope,
                z as ComponentActivity
            )
        }
    }
}
