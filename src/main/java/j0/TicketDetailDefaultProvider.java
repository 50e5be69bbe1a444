package j0;

import Ma.a_2;

/**
 * Stateless; every invoke returns what defaultTicketDetailValue produces, with nothing cached
 * here.
 */
public final class TicketDetailDefaultProvider implements a_2 {
    @Override
    public final Object invoke() {
        return TicketDetailDestinationKt.defaultTicketDetailValue();
    }
}
