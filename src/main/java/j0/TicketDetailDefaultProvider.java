/*
 * Has no state; each invoke returns whatever TicketDetailDestinationKt.defaultTicketDetailValue
 * returns.
 */
package j0;

import kotlin.jvm.functions.Function0;

public final class TicketDetailDefaultProvider implements Function0<Object> {
    @Override
    public final Object invoke() {
        return TicketDetailDestinationKt.defaultTicketDetailValue();
    }
}
