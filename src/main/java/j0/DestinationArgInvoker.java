/*
 * Routes a single argument to one of thirty static functions selected by the integer kind. These
 * cover pop-up-to options, navigation options, and enter, exit, pop-enter and pop-exit transitions
 * for the conversation, home, help center, messages and ticket detail destinations, plus the
 * shared Intercom transitions. The instance carries no state beyond kind. The cast applied to the
 * argument depends on the branch: D_2 for pop-up-to cases, P_2 for nav-option cases and w.j_2 for
 * transitions.
 */
package j0;

import kotlin.jvm.functions.Function1;

import v3.D_2;
import v3.P_2;

public final class DestinationArgInvoker implements Function1<Object, Object> {
    /**
     * Must match the argument type the chosen branch expects. For instance, kind 3 with a w.j_2
     * argument fails with ClassCastException before any function runs.
     */
    public final int kind;

    public DestinationArgInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        // Cases 0 to 11 take D_2 or P_2 arguments for conversation, home and messages, and cases
        // 12 to 25 take w.j_2 transitions. Cases 26 to 28 and the default cover ticket detail, so
        // any kind of 29 or more, or below 0, reaches ticketDetailPopEnterTransition.
        switch (this.kind) {
            case 0:
                return ConversationDestinationKt$conversationDestination$11.conversationPopUpToOptions((D_2) p0);
            case 1:
                return ConversationDestinationKt$conversationDestination$11.conversationNavOptions((P_2) p0);
            case 2:
                return HomeScreenDestinationKt$homeScreen$1.homeMessagesPopUpToOptions((D_2) p0);
            case 3:
                return HomeScreenDestinationKt$homeScreen$1.homeMessagesNavOptions((P_2) p0);
            case 4:
                return HomeScreenDestinationKt$homeScreen$1.homeHelpCenterPopUpToOptions((D_2) p0);
            case 5:
                return HomeScreenDestinationKt$homeScreen$1.homeHelpCenterNavOptions((P_2) p0);
            case 6:
                return HomeScreenDestinationKt$homeScreen$1.homeTicketsPopUpToOptions((D_2) p0);
            case 7:
                return HomeScreenDestinationKt$homeScreen$1.homeTicketsNavOptions((P_2) p0);
            // Unlike the groups above, messages lists its two nav-option cases (8 and 9) before
            // its two pop-up-to cases (10 and 11). The even D_2 and odd P_2 pairing of cases 0 to
            // 7 therefore does not hold here.
            case 8:
                return MessagesDestinationKt$messagesDestination$7.messagesConversationNavOptions((P_2) p0);
            case 9:
                return MessagesDestinationKt$messagesDestination$7.messagesNewConversationNavOptions((P_2) p0);
            case 10:
                return MessagesDestinationKt$messagesDestination$7.messagesConversationPopUpToOptions((D_2) p0);
            case 11:
                return MessagesDestinationKt$messagesDestination$7.messagesNewConversationPopUpToOptions((D_2) p0);
            case 12:
                return ConversationDestinationKt.conversationEnterTransition((w.j_2) p0);
            case 13:
                return ConversationDestinationKt.conversationExitTransition((w.j_2) p0);
            case 14:
                return ConversationDestinationKt.conversationPopEnterTransition((w.j_2) p0);
            case 15:
                return ConversationDestinationKt.conversationPopExitTransition((w.j_2) p0);
            case 16:
                return HelpCenterDestinationKt.helpCenterEnterTransition((w.j_2) p0);
            case 17:
                return HelpCenterDestinationKt.helpCenterExitTransition((w.j_2) p0);
            case 18:
                return HelpCenterDestinationKt.helpCenterPopEnterTransition((w.j_2) p0);
            case 19:
                return HelpCenterDestinationKt.helpCenterPopExitTransition((w.j_2) p0);
            case 20:
                return IntercomTransitionsKt.intercomEnterTransition((w.j_2) p0);
            case 21:
                return IntercomTransitionsKt.intercomExitTransition((w.j_2) p0);
            case 22:
                return MessagesDestinationKt.messagesEnterTransition((w.j_2) p0);
            case 23:
                return MessagesDestinationKt.messagesExitTransition((w.j_2) p0);
            case 24:
                return MessagesDestinationKt.messagesPopEnterTransition((w.j_2) p0);
            case 25:
                return MessagesDestinationKt.messagesPopExitTransition((w.j_2) p0);
            // Only pop-up-to options, enter, exit and pop-enter for ticket detail are reached
            // here. Its nav options and pop-exit transition are reached through TicketDetailRouter
            // instead.
            case 26:
                return TicketDetailDestinationKt.ticketDetailPopUpToOptions((D_2) p0);
            case 27:
                return TicketDetailDestinationKt.ticketDetailEnterTransition((w.j_2) p0);
            case 28:
                return TicketDetailDestinationKt.ticketDetailExitTransition((w.j_2) p0);
            default:
                return TicketDetailDestinationKt.ticketDetailPopEnterTransition((w.j_2) p0);
        }
    }
}
