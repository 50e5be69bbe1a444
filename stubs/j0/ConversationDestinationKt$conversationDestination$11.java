// Stands for the messenger SDK's conversation screen callbacks: its nav options and where it navigates.
package j0;

import androidx.activity.ComponentActivity;

import static j0.IntercomRootNavHostKt.*;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.m5.conversation.ConversationViewModel;

import kotlin.Unit;

import v3.D_2;
import v3.P_2;
import v3.z_2;

public final class ConversationDestinationKt$conversationDestination$11 {
    /** Leaving the conversation removes it from the back stack. */
    public static Object conversationPopUpToOptions(D_2 options) {
        options.inclusive = true;
        return options;
    }

    public static Object conversationNavOptions(P_2 options) {
        options.popUpTo(CONVERSATION, new DestinationArgInvoker(0));
        return options;
    }

    /** Goes on to the messages list in place of the conversation. */
    public static Object navigateFromConversation(z_2 navController) {
        navController.navigate(MESSAGES, new DestinationArgInvoker(1));
        return Unit.INSTANCE;
    }

    /** Opens the create-ticket form for the ticket type, linked to the open conversation. */
    public static Object onConversationCreateTicket(z_2 navController, ConversationViewModel viewModel, TicketType ticketType) {
        navController.navigate(CREATE_TICKET + "/" + ticketType.id + "/" + viewModel.conversationId, null);
        return Unit.INSTANCE;
    }

    public static Object onConversationBackClick(z_2 navController, ComponentActivity activity) {
        return backOrFinish(navController, activity);
    }
}
