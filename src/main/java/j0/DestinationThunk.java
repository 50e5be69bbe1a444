/*
 * Captures a navController and a ComponentActivity so that the back-click handler of the
 * conversation, help center, messages or tickets destination can be called later without
 * arguments.
 */
package j0;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import v3.z_2;

public final class DestinationThunk implements Function0<Object> {
    public final int kind;
    public final z_2 navController;
    public final ComponentActivity activity;

    public DestinationThunk(z_2 navController, ComponentActivity activity, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Every branch gets both values in the same order. kind 0, 1 and 2 choose conversation,
        // help center and messages, and any other value chooses tickets, so kind 3 and kind 9
        // behave the same.
        switch (this.kind) {
            case 0:
                return ConversationDestinationKt$conversationDestination$11.onConversationBackClick(this.navController, this.activity);
            case 1:
                return HelpCenterDestinationKt$helpCenterDestination$7.onHelpCenterBackClick(this.navController, this.activity);
            case 2:
                return MessagesDestinationKt$messagesDestination$7.onMessagesBackClick(this.navController, this.activity);
            default:
                return TicketsDestinationKt$ticketsDestination$7.onTicketsBackClick(this.navController, this.activity);
        }
    }
}
