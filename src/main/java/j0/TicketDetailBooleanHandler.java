package j0;

import Ma.n_2;

public final class TicketDetailBooleanHandler implements n_2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        return TicketDetailDestinationKt.onTicketDetailResult((String) p0, (Boolean) p1);
    }
}
