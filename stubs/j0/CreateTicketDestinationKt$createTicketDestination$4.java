// Stands for the messenger SDK's create-ticket form callbacks: typing and clicking answers, and back.
package j0;

import e0.b0_2;

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData;
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class CreateTicketDestinationKt$createTicketDestination$4 {
    public static Object onCreateTicketAnswerChanged(CreateTicketViewModel viewModel, String text) {
        viewModel.onAnswerChanged(text);
        return Unit.INSTANCE;
    }

    public static Object onCreateTicketAnswerClick(AnswerClickData answer, CreateTicketViewModel viewModel) {
        viewModel.onAnswerClicked(answer);
        return Unit.INSTANCE;
    }

    /** Back while the answer sheet shows hides the sheet. */
    public static Object onCreateTicketBackClick(CoroutineScope scope, b0_2 sheetShown) {
        return IntercomRootNavHostKt.launchIn(scope, () -> {
            sheetShown.setValue(false);
            return Unit.INSTANCE;
        });
    }
}
