// Stands for the messenger SDK's create-ticket answer sheet callbacks: each keeps, drops or removes the
// answer in the view model and hides the sheet.
package j0;

import e0.b0_2;

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData;
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class CreateTicketDestinationKt$createTicketDestination$4$2$2 {
    public static Object onCreateTicketAnswerConfirm(CreateTicketViewModel viewModel, AnswerClickData answer, CoroutineScope scope, b0_2 sheetShown) {
        viewModel.confirm(answer);
        return onCreateTicketSheetDismiss(scope, sheetShown);
    }

    /** Cancel drops what was typed and keeps the earlier answer. */
    public static Object onCreateTicketAnswerCancel(CreateTicketViewModel viewModel, AnswerClickData answer, CoroutineScope scope, b0_2 sheetShown) {
        viewModel.closeSheet();
        return onCreateTicketSheetDismiss(scope, sheetShown);
    }

    public static Object onCreateTicketAnswerRemove(CreateTicketViewModel viewModel, AnswerClickData answer, CoroutineScope scope, b0_2 sheetShown) {
        viewModel.remove(answer);
        return onCreateTicketSheetDismiss(scope, sheetShown);
    }

    public static Object onCreateTicketSheetDismiss(CoroutineScope scope, b0_2 sheetShown) {
        return IntercomRootNavHostKt.launchIn(scope, () -> {
            sheetShown.setValue(false);
            return Unit.INSTANCE;
        });
    }
}
