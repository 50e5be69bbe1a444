/*
 * Adapts a one-argument callback to two answer handlers on
 * CreateTicketDestinationKt$createTicketDestination$4, both bound to the same stored view model.
 */
package j0;

import kotlin.jvm.functions.Function1;

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData;
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;

public final class CreateTicketAnswerHandler implements Function1<Object, Object> {
    public final int kind;
    public final CreateTicketViewModel viewModel;

    public CreateTicketAnswerHandler(CreateTicketViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        // kind 0 casts the argument to String and passes it after the view model. Any other kind
        // casts it to AnswerClickData and passes it before the view model, so an argument of the
        // wrong type throws ClassCastException here.
        switch (this.kind) {
            case 0:
                return CreateTicketDestinationKt$createTicketDestination$4.onCreateTicketAnswerChanged(this.viewModel, (String) p0);
            default:
                return CreateTicketDestinationKt$createTicketDestination$4.onCreateTicketAnswerClick((AnswerClickData) p0, this.viewModel);
        }
    }
}
