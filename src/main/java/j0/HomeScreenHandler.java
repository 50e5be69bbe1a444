/*
 * Forwards one click argument, together with the stored navController, to one of four home-screen
 * handlers on HomeScreenDestinationKt$homeScreen$1.
 */
package j0;

import kotlin.jvm.functions.Function1;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.models.Conversation;

import v3.z_2;

public final class HomeScreenHandler implements Function1<Object, Object> {
    public final int kind;
    public final z_2 navController;

    public HomeScreenHandler(z_2 navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument's runtime type must fit the branch: String for kind 0 and for every kind
        // above 2 or below 0, Conversation for 1 and TicketType for 2. Kinds 0 and 3 both take a
        // String, so using one in place of the other raises no cast error; only the handler called
        // differs.
        switch (this.kind) {
            case 0:
                return HomeScreenDestinationKt$homeScreen$1.onHomeArticleClick(this.navController, (String) p0);
            case 1:
                return HomeScreenDestinationKt$homeScreen$1.onHomeConversationClick(this.navController, (Conversation) p0);
            case 2:
                return HomeScreenDestinationKt$homeScreen$1.onHomeTicketTypeClick(this.navController, (TicketType) p0);
            default:
                return HomeScreenDestinationKt$homeScreen$1.onHomeTicketClick(this.navController, (String) p0);
        }
    }
}
