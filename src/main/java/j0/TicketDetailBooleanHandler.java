/*
 * Casts its two arguments to String and Boolean, passes them to
 * TicketDetailDestinationKt.onTicketDetailResult and returns its result.
 */
package j0;

import kotlin.jvm.functions.Function2;

public final class TicketDetailBooleanHandler implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object p0, Object p1) {
        return TicketDetailDestinationKt.onTicketDetailResult((String) p0, (Boolean) p1);
    }
}
