// Stands for the messenger SDK's tickets list callbacks: opening a ticket, reloading the list whenever
// the screen resumes, and back.
package j0;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;

import static j0.IntercomRootNavHostKt.*;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import e0.G_2;

import kotlin.Unit;

import v3.z_2;

public final class TicketsDestinationKt$ticketsDestination$7 {
    /** With replace set the ticket takes the ticket-detail nav options; otherwise it is pushed on top. */
    public static Object onTicketsItemClick(boolean replace, z_2 navController, String ticketId) {
        navController.navigate(TICKET_DETAIL + "/" + ticketId, replace ? new TicketDetailRouter(0) : null);
        return Unit.INSTANCE;
    }

    /** Reloads the tickets on each resume until the effect is disposed. */
    public static Object observeTicketsLifecycle(LifecycleOwner owner, A3.d_2 tickets, G_2 effect) {
        LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) tickets.refresh();
        };
        owner.getLifecycle().addObserver(observer);
        return effect.onDispose(() -> {
            owner.getLifecycle().removeObserver(observer);
            return Unit.INSTANCE;
        });
    }

    public static Object onTicketsBackClick(z_2 navController, ComponentActivity activity) {
        return backOrFinish(navController, activity);
    }
}
