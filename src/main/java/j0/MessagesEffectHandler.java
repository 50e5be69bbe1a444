/*
 * Forwards a stored boolean, a navController and the callback argument to either the messages
 * destination or the tickets destination.
 */
package j0;

import kotlin.jvm.functions.Function1;

import io.intercom.android.sdk.m5.inbox.states.InboxUiEffects;

import v3.z_2;

public final class MessagesEffectHandler implements Function1<Object, Object> {
    public final int kind;
    public final boolean flag;
    public final z_2 navController;

    public MessagesEffectHandler(boolean flag, z_2 navController, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object p0) {
        // kind 0 expects an InboxUiEffects.NavigateToConversation and calls
        // onMessagesNavigateToConversation. Any other kind expects a String and calls
        // onTicketsItemClick. flag is passed first in both branches and is not read here.
        switch (this.kind) {
            case 0:
                return MessagesDestinationKt$messagesDestination$7.onMessagesNavigateToConversation(
                        this.flag, this.navController, (InboxUiEffects.NavigateToConversation) p0);
            default:
                return TicketsDestinationKt$ticketsDestination$7.onTicketsItemClick(this.flag, this.navController, (String) p0);
        }
    }
}
