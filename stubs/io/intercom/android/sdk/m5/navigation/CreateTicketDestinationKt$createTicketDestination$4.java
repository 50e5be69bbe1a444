// Stands for the messenger SDK's create-ticket submit lambda (minified): sends the form in the screen's scope.
package io.intercom.android.sdk.m5.navigation;

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;

import j0.IntercomRootNavHostKt;

import kc.z_2;

import kotlin.Unit;

public final class CreateTicketDestinationKt$createTicketDestination$4 {
    public static Object e(CreateTicketViewModel viewModel, z_2 scope) {
        return IntercomRootNavHostKt.launchIn(scope, () -> {
            viewModel.submit();
            return Unit.INSTANCE;
        });
    }
}
