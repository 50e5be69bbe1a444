// Stands for the messenger SDK's create-ticket submit lambda (minified): sends the form in the screen's scope.
package io.intercom.android.sdk.m5.navigation;

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;

import j0.IntercomRootNavHostKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class CreateTicketDestinationKt$createTicketDestination$4 {
    public static Object onSubmitClick(CreateTicketViewModel viewModel, CoroutineScope scope) {
        return IntercomRootNavHostKt.launchIn(scope, () -> {
            viewModel.submit();
            return Unit.INSTANCE;
        });
    }
}
