/*
 * Routes one argument to one of ten static functions by kind: ticket detail nav options, its
 * pop-exit and secondary transitions, and the four tickets transitions. It covers the ticket
 * detail functions that DestinationArgInvoker does not reach.
 */
package j0;

import kotlin.jvm.functions.Function1;

import v3.P_2;

public final class TicketDetailRouter implements Function1<Object, Object> {
    public final int kind;

    public TicketDetailRouter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        // Only kind 0 casts to P_2; every other kind casts to w.j_2. Any kind below 0 or above 8
        // reaches ticketsPopExitTransition.
        switch (this.kind) {
            case 0:
                return TicketDetailDestinationKt.ticketDetailNavOptions((P_2) p0);
            case 1:
                return TicketDetailDestinationKt.ticketDetailPopExitTransition((w.j_2) p0);
            case 2:
                return TicketDetailDestinationKt.ticketDetailSecondaryEnterTransition((w.j_2) p0);
            case 3:
                return TicketDetailDestinationKt.ticketDetailSecondaryExitTransition((w.j_2) p0);
            case 4:
                return TicketDetailDestinationKt.ticketDetailSecondaryPopEnterTransition((w.j_2) p0);
            case 5:
                return TicketDetailDestinationKt.ticketDetailSecondaryPopExitTransition((w.j_2) p0);
            case 6:
                return TicketsDestinationKt.ticketsEnterTransition((w.j_2) p0);
            case 7:
                return TicketsDestinationKt.ticketsExitTransition((w.j_2) p0);
            case 8:
                return TicketsDestinationKt.ticketsPopEnterTransition((w.j_2) p0);
            default:
                return TicketsDestinationKt.ticketsPopExitTransition((w.j_2) p0);
        }
    }
}
