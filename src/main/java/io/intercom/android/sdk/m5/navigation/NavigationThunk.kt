package io.intercom.android.sdk.m5.navigation

import androidx.activity.ComponentActivity
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import v3.z_2

/**
 * Picks one of three zero-argument callbacks by kind. first and second are cast to the types that
 * branch expects, so arguments that don't match fail with ClassCastException.
 */
class NavigationThunk(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> `ConversationDestinationKt$conversationDestination$11`.onBackClick(
                first as z_2,
                second as Ref.BooleanRef
            )
            1 -> `CreateTicketDestinationKt$createTicketDestination$4`.onSubmitClick(
                first as CreateTicketViewModel,
                second as CoroutineScope
            )
            else -> `HomeScreenDestinationKt$homeScreen$1`.onCloseClick(
                first as CoroutineScope,
                second as ComponentActivity
            )
        }
    }
}
