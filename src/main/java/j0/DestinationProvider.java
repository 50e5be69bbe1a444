/*
 * Turns a stored navController into a no-argument callback. When invoked, it passes navController
 * to one of eight navigation handlers selected by kind: one from conversation, six from the home
 * screen and one from messages. invoke returns whatever the selected handler returns.
 */
package j0;

import kotlin.jvm.functions.Function0;

import v3.z_2;

public final class DestinationProvider implements Function0<Object> {
    public final int kind;
    public final z_2 navController;

    public DestinationProvider(z_2 navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Cases 1 to 6 all go to HomeScreenDestinationKt$homeScreen$1. Any kind outside 0 to 6
        // calls onMessagesNewConversationClick.
        switch (this.kind) {
            case 0:
                return ConversationDestinationKt$conversationDestination$11.navigateFromConversation(this.navController);
            case 1:
                return HomeScreenDestinationKt$homeScreen$1.onHomeMessagesClick(this.navController);
            case 2:
                return HomeScreenDestinationKt$homeScreen$1.onHomeHelpCenterClick(this.navController);
            case 3:
                return HomeScreenDestinationKt$homeScreen$1.onHomeTicketsClick(this.navController);
            case 4:
                return HomeScreenDestinationKt$homeScreen$1.onHomeNewConversationClick(this.navController);
            case 5:
                return HomeScreenDestinationKt$homeScreen$1.onHomeNavigateBack(this.navController);
            case 6:
                return HomeScreenDestinationKt$homeScreen$1.onHomeSearchClick(this.navController);
            default:
                return MessagesDestinationKt$messagesDestination$7.onMessagesNewConversationClick(this.navController);
        }
    }
}
