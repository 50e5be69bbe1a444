package j0;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

import e0.G_2;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.m5.conversation.ConversationViewModel;

import v3.z_2;

public final class ConversationTicketHandler implements Function1<Object, Object> {
    public final int kind;
    /**
     * first and second are untyped because their meaning depends on kind: z_2 and
     * ConversationViewModel for 0, LifecycleOwner and A3.d_2 otherwise; a mismatched pair fails only at
     * invoke.
     */
    public final Object first;
    public final Object second;

    public ConversationTicketHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return ConversationDestinationKt$conversationDestination$11.onConversationCreateTicket(
                        (z_2) this.first, (ConversationViewModel) this.second, (TicketType) p0);
            default:
                return TicketsDestinationKt$ticketsDestination$7.observeTicketsLifecycle(
                        (LifecycleOwner) this.first, (A3.d_2) this.second, (G_2) p0);
        }
    }
}
