// Stands for the messenger SDK's messages list callbacks: the nav options of the conversations it opens
// (the list stays below an opened conversation; a new one started from an empty list replaces it) and
// where it navigates.
package j0;

import androidx.activity.ComponentActivity;

import static j0.IntercomRootNavHostKt.*;

import io.intercom.android.sdk.m5.inbox.states.InboxUiEffects;

import kotlin.Unit;

import v3.D_2;
import v3.P_2;
import v3.z_2;

public final class MessagesDestinationKt$messagesDestination$7 {
    public static Object messagesConversationNavOptions(P_2 options) {
        options.popUpTo(MESSAGES, new DestinationArgInvoker(10));
        return options;
    }

    public static Object messagesNewConversationNavOptions(P_2 options) {
        options.popUpTo(MESSAGES, new DestinationArgInvoker(11));
        return options;
    }

    public static Object messagesConversationPopUpToOptions(D_2 options) {
        options.saveState = true;
        return options;
    }

    public static Object messagesNewConversationPopUpToOptions(D_2 options) {
        options.inclusive = true;
        return options;
    }

    public static Object onMessagesNewConversationClick(z_2 navController) {
        navController.navigate(CONVERSATION, new DestinationArgInvoker(9));
        return Unit.INSTANCE;
    }

    /** With replace set the conversation takes the list's nav options; otherwise it is pushed on top. */
    public static Object onMessagesNavigateToConversation(
            boolean replace, z_2 navController, InboxUiEffects.NavigateToConversation effect) {
        navController.navigate(CONVERSATION + "/" + effect.conversation.id, replace ? new DestinationArgInvoker(8) : null);
        return Unit.INSTANCE;
    }

    public static Object onMessagesBackClick(z_2 navController, ComponentActivity activity) {
        return backOrFinish(navController, activity);
    }
}
