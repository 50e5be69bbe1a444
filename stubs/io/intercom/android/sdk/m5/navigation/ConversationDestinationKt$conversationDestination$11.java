// Stands for the messenger SDK's conversation screen lambdas (minified): leaving the conversation for the
// screen below, an article, a header menu item's screen or a ticket. Each sets the captured "left" flag so
// the conversation knows it was navigated away from.
package io.intercom.android.sdk.m5.navigation;

import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem;

import j0.IntercomRootNavHostKt;

import kotlin.Unit;

import kotlin.jvm.internal.Ref;

import v3.z_2;

public final class ConversationDestinationKt$conversationDestination$11 {
    private static Object leaveFor(z_2 navController, Ref.BooleanRef left, String route) {
        left.element = true;
        navController.navigate(route, null);
        return Unit.INSTANCE;
    }

    public static Object onBackClick(z_2 navController, Ref.BooleanRef left) {
        left.element = true;
        return navController.navigateUp();
    }

    public static Object onArticleClick(z_2 navController, Ref.BooleanRef left, String articleId) {
        return leaveFor(navController, left, IntercomRootNavHostKt.ARTICLE + "/" + articleId);
    }

    public static Object onHeaderMenuItemClick(z_2 navController, Ref.BooleanRef left, HeaderMenuItem item) {
        return leaveFor(navController, left, item.route);
    }

    public static Object onTicketClick(z_2 navController, Ref.BooleanRef left, String ticketId) {
        return leaveFor(navController, left, IntercomRootNavHostKt.TICKET_DETAIL + "/" + ticketId);
    }
}
