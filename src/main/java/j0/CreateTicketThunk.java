/*
 * Holds a coroutine scope and a b0_2 value and, when invoked with no arguments, forwards both to
 * either a back-click handler or a sheet-dismiss handler.
 */
package j0;

import kotlin.jvm.functions.Function0;

import e0.b0_2;

import kotlinx.coroutines.CoroutineScope;

public final class CreateTicketThunk implements Function0<Object> {
    public final int kind;
    public final CoroutineScope scope;
    public final b0_2 saveState;

    public CreateTicketThunk(CoroutineScope scope, b0_2 saveState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.saveState = saveState;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects onCreateTicketBackClick. Every other kind value goes to
        // onCreateTicketSheetDismiss, which lives on a different class.
        switch (this.kind) {
            case 0:
                return CreateTicketDestinationKt$createTicketDestination$4.onCreateTicketBackClick(this.scope, this.saveState);
            default:
                return CreateTicketDestinationKt$createTicketDestination$4$2$2.onCreateTicketSheetDismiss(this.scope, this.saveState);
        }
    }
}
