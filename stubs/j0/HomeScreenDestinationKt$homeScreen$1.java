// Stands for the messenger SDK's home screen callbacks: the nav options of the screens it opens (home stays
// below them, saved, and is not opened twice) and where each of its buttons and rows navigates.
package j0;

import static j0.IntercomRootNavHostKt.*;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.models.Conversation;

import kotlin.Unit;

import v3.D_2;
import v3.P_2;
import v3.z_2;

/**
 * Home screen navigation callbacks: each click navigates the given controller to a route, with an
 * id appended for article, conversation, ticket type and ticket. The nav-option helpers pop up to
 * the home route and set single-top launch, and the pop-up helpers set saveState.
 */
public final class HomeScreenDestinationKt$homeScreen$1 {
    private static Object keepHome(D_2 options) {
        options.saveState = true;
        return options;
    }

    private static Object overHome(P_2 options, int popUpToKind) {
        options.popUpTo(HOME, new DestinationArgInvoker(popUpToKind));
        options.launchSingleTop = true;
        return options;
    }

    private static Object open(z_2 navController, String route, DestinationArgInvoker options) {
        navController.navigate(route, options);
        return Unit.INSTANCE;
    }

    public static Object homeMessagesPopUpToOptions(D_2 options) { return keepHome(options); }

    public static Object homeMessagesNavOptions(P_2 options) { return overHome(options, 2); }

    public static Object homeHelpCenterPopUpToOptions(D_2 options) { return keepHome(options); }

    public static Object homeHelpCenterNavOptions(P_2 options) { return overHome(options, 4); }

    public static Object homeTicketsPopUpToOptions(D_2 options) { return keepHome(options); }

    public static Object homeTicketsNavOptions(P_2 options) { return overHome(options, 6); }

    public static Object onHomeMessagesClick(z_2 navController) { return open(navController, MESSAGES, new DestinationArgInvoker(3)); }

    public static Object onHomeHelpCenterClick(z_2 navController) { return open(navController, HELP_CENTER, new DestinationArgInvoker(5)); }

    public static Object onHomeTicketsClick(z_2 navController) { return open(navController, TICKETS, new DestinationArgInvoker(7)); }

    public static Object onHomeNewConversationClick(z_2 navController) { return open(navController, CONVERSATION, null); }

    public static Object onHomeNavigateBack(z_2 navController) { return navController.navigateUp(); }

    public static Object onHomeSearchClick(z_2 navController) { return open(navController, HELP_CENTER_SEARCH, null); }

    public static Object onHomeArticleClick(z_2 navController, String articleId) { return open(navController, ARTICLE + "/" + articleId, null); }

    public static Object onHomeConversationClick(z_2 navController, Conversation conversation) {
        return open(navController, CONVERSATION + "/" + conversation.id, null);
    }

    public static Object onHomeTicketTypeClick(z_2 navController, TicketType ticketType) {
        return open(navController, CREATE_TICKET + "/" + ticketType.id, null);
    }

    public static Object onHomeTicketClick(z_2 navController, String ticketId) { return open(navController, TICKET_DETAIL + "/" + ticketId, null); }
}
