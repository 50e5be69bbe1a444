/*
 * Bundles a view model, the clicked answer's data, a coroutine scope and a b0_2 value so that a
 * no-argument callback can later forward all four to one of three handlers on
 * CreateTicketDestinationKt$createTicketDestination$4$2$2. The handler is chosen by kind. Nothing
 * is computed here: the fields are fixed at construction and passed through unchanged on every
 * invoke.
 */
package j0;

import kotlin.jvm.functions.Function0;

import e0.b0_2;

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData;
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class CreateTicketActionThunk implements Function0<Object> {
    /**
     * 0 calls onCreateTicketAnswerConfirm and 1 calls onCreateTicketAnswerCancel. Any other value,
     * for example 2 or -1, calls onCreateTicketAnswerRemove.
     */
    public final int kind;
    public final CreateTicketViewModel viewModel;
    public final AnswerClickData answerData;
    public final CoroutineScope scope;
    public final b0_2 saveState;

    public CreateTicketActionThunk(
            CreateTicketViewModel viewModel,
            AnswerClickData answerData,
            CoroutineScope scope,
            b0_2 saveState,
            int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.answerData = answerData;
        this.scope = scope;
        this.saveState = saveState;
    }

    @Override
    public final Object invoke() {
        // All three branches receive the same four arguments in the same order, so the handlers
        // differ only in what they do with them. invoke returns whatever the chosen handler
        // returns.
        switch (this.kind) {
            case 0:
                return CreateTicketDestinationKt$createTicketDestination$4$2$2.onCreateTicketAnswerConfirm(
                        this.viewModel, this.answerData, this.scope, this.saveState);
            case 1:
                return CreateTicketDestinationKt$createTicketDestination$4$2$2.onCreateTicketAnswerCancel(
                        this.viewModel, this.answerData, this.scope, this.saveState);
            default:
                return CreateTicketDestinationKt$createTicketDestination$4$2$2.onCreateTicketAnswerRemove(
                        this.viewModel, this.answerData, this.scope, this.saveState);
        }
    }
}
